// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): what each kind of ad request shares.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class NGAProperties {
    final Activity activity;
    final ViewGroup container;
    NGAdListener listener;

    NGAProperties(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void setListener(NGAdListener listener) {
        this.listener = listener;
    }

    /** NGASDK.loadAd: no ad is fetched, the placeholder is ready at once. */
    public void load() {
        listener.onRequestAd();
        listener.onReadyAd(controller());
    }

    abstract NGAdController controller();

    /** What stands for an ad: one solid colour. */
    View placeholder() {
        View ad = new View(activity);
        ad.setBackgroundColor(0xFFFF8F00);
        return ad;
    }
}
