// Stand-in for the ad SDK (see cn.sirius.nga.NGASDK): an interstitial, shown as a plain dialog;
// the user dismissing it closes it.
package cn.sirius.nga.properties;

import android.app.AlertDialog;

public class NGAInsertController implements NGAdController {
    private final NGAProperties properties;
    private AlertDialog dialog;

    NGAInsertController(NGAProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        dialog = new AlertDialog.Builder(properties.activity)
                .setView(properties.placeholder())
                .setPositiveButton("Close", null)
                .setOnDismissListener(d -> properties.listener.onCloseAd())
                .show();
        properties.listener.onShowAd();
    }

    public void cancelAd() {
        closeAd();
    }

    public void closeAd() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
