// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): a rewarded video, which "plays" for a few
// seconds on the main looper and then completes and closes.
package cn.sirius.nga.properties;

import android.os.Handler;
import android.os.Looper;

public class NGAVideoController implements NGAdController {
    private final NGAProperties properties;
    private final Handler handler = new Handler(Looper.getMainLooper());

    NGAVideoController(NGAProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        NGAVideoListener listener = (NGAVideoListener) properties.listener;
        listener.onShowAd();
        handler.postDelayed(() -> {
            listener.onCompletedAd();
            listener.onCloseAd();
        }, 3000);
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
    }
}
