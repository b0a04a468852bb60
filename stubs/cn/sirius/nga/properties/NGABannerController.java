// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): a banner, shown as a placeholder in its
// container; a tap on it is the user closing it.
package cn.sirius.nga.properties;

import android.view.View;

public class NGABannerController implements NGAdController {
    private final NGAProperties properties;
    private View ad;

    NGABannerController(NGAProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        ad = properties.placeholder();
        ad.setOnClickListener(v -> properties.listener.onCloseAd());
        float density = properties.activity.getResources().getDisplayMetrics().density;
        properties.container.addView(ad, (int) (320 * density), (int) (50 * density));
        properties.listener.onShowAd();
    }

    public void closeAd() {
        properties.container.removeView(ad);
    }
}
