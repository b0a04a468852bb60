// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): the rewarded video's listener.
package cn.sirius.nga.properties;

public interface NGAVideoListener extends NGAdListener {
    void onCompletedAd();
}
