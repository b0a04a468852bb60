/*
 * Initializes ADManager with itself on creation and forwards three button handlers to ADManager's
 * banner, interstitial and video calls. It destroys the banner when torn down.
 */
package com.example.ucad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.MyUtils.ViewUtils;
import com.example.ucad.sdkUtils.BannerUtils;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewUtils.getLayout(this,"activity_main"));
        ADManager.Init(this);
    }

    @Override
    protected void onDestroy() {
        // The banner is released before super.onDestroy, while this activity is still alive.
        BannerUtils.DestroyBanner();
        super.onDestroy();
    }

    /**
     * These handlers take a View, which is the signature that layout onClick attributes require.
     */
    public void ShowBanner(View view)
    {
        ADManager.ShowBanner();
    }
    public void ShowInsert(View view)
    {
        ADManager.ShowInsert();
    }

    public void ShowVideo(View view)
    {
        ADManager.ShowVideo("123");
    }
}
