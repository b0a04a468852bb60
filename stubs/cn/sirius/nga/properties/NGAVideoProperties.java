// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): a rewarded video request.
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAProperties {
    public NGAVideoProperties(Activity activity, String appId, String posId) {
        super(activity, null);
    }

    @Override
    NGAdController controller() {
        return new NGAVideoController(this);
    }
}
