// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): what every ad listener hears.
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onRequestAd();

    void onShowAd();

    void onCloseAd();

    void onErrorAd(int code, String message);

    void onClickAd();

    <T extends NGAdController> void onReadyAd(T controller);
}
