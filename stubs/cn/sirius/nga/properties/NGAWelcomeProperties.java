// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): the splash ad, which the SDK shows itself
// and closes after a few seconds.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class NGAWelcomeProperties extends NGAProperties {
    public NGAWelcomeProperties(Activity activity, String posId, String channel, ViewGroup container) {
        super(activity, container);
    }

    @Override
    NGAdController controller() {
        return new NGAdController() {
        };
    }

    @Override
    public void load() {
        super.load();
        container.addView(placeholder(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onShowAd();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onCloseAd, 3000);
    }
}
