// Stand-in for the ad SDK, which is an ad service and not rebuilt here: it fetches no ad
// and shows a plain placeholder, so that the project's ad code runs.
package cn.sirius.nga;

import android.app.Activity;

import cn.sirius.nga.properties.NGAProperties;

import java.util.Map;

public class NGASDK {
    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    /** There is no ad server to ask: the init always succeeds. */
    public void init(Activity activity, Map<String, Object> args, InitCallback callback) {
        callback.success();
    }

    public void loadAd(NGAProperties properties) {
        properties.load();
    }
}
