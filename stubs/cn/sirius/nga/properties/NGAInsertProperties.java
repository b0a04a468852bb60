// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): a insert ad request.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAInsertProperties extends NGAProperties {
    public NGAInsertProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, container);
    }

    @Override
    NGAdController controller() {
        return new NGAInsertController(this);
    }
}
