// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): a banner ad request.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGABannerProperties extends NGAProperties {
    public NGABannerProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, container);
    }

    @Override
    NGAdController controller() {
        return new NGABannerController(this);
    }
}
