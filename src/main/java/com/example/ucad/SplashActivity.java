/*
 * A full-screen splash screen that gets runtime permissions, initializes the NGA ad SDK and shows
 * a splash ad before opening the Unity player activity. Permissions are checked first on Android
 * 6.0 and newer; older devices go straight to onRequestPermissionSuccess. That method checks the
 * network and starts the SDK. On success, initCallback calls showAd; on failure, it leaves at
 * once. A 5-second timer also leaves unless isShow is already true. isShow is set when the ad
 * appears or when startMainActivity runs, so the timer does not launch a second time.
 */
package com.example.ucad;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.MyUtils.LogUtils;
import com.MyUtils.NetworkUtils;
import com.MyUtils.ToastUtils;
import com.MyUtils.ViewUtils;
import com.jalvirio.dtmnq.game.aligames.BuildConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends Activity
{
    //开屏接入参数
    private ViewGroup container;
    private ImageView splashHolder;
    /**
     * Read by the 5-second fallback timer. It is set by the ad listener's onShowAd and by
     * startMainActivity.
     */
    private boolean isShow = false;

    /**
     * If SDK setup fails, the code jumps to the next activity right away instead of waiting for
     * the timer.
     */
    NGASDK.InitCallback initCallback = new NGASDK.InitCallback()
    {
        @Override
        public void success()
        {
            LogUtils.log("");
            showAd();
        }
        @Override
        public void fail(Throwable throwable)
        {
            LogUtils.log("");
            startMainActivity();
        }
    };

    private static final String ClassName = "com.example.ucad.MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The full-screen flags are set before the content view is created, so the splash layout
        // is laid out without the status bar.
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, flag);
        super.onCreate(savedInstanceState);
        setContentView(ViewUtils.getLayout(this,"activity_splash"));
        splashHolder = findViewById(ViewUtils.getId(this,"game_splash_holder"));
        container = this.findViewById(ViewUtils.getId(this,"splash_container"));

        // Runtime permission requests exist only from Android 6.0 (M). Earlier versions grant
        // manifest permissions at install, so the flow continues directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            checkAndRequestPermission();
        }
        else
        {
            onRequestPermissionSuccess();
        }
    }

    private void checkAndRequestPermission()
    {
        // Only permissions not yet granted are collected. If the list is empty, the flow continues
        // at once. Otherwise they are requested with code 1024, which onRequestPermissionsResult
        // checks for.
        List<String> lackedPermission = new ArrayList<String>();
        for (String permission : getNecessaryPermissions())
        {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
            {
                lackedPermission.add(permission);
            }
        }

        if (lackedPermission.size() == 0)
        {
            onRequestPermissionSuccess();
        }
        else
        {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    private List<String> getNecessaryPermissions() {
        return Arrays.asList(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
    }

    private void onRequestPermissionSuccess()
    {
        // Offline: a toast reports that the network is unreachable and the splash ad cannot show.
        // The code then leaves early, so the SDK is never initialized and no timer is armed.
        if (!NetworkUtils.isNetWorkAvailable(this))
        {
            ToastUtils.show(this, "无法连接网络，开屏展示失败");
            startMainActivity();
            return;
        }
        initSdk(this,initCallback);
        // Fallback: 5000 ms later, the code leaves unless an ad has shown. This covers slow SDK
        // setup, ad errors and ads that never arrive.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (!isShow)
                {
                    startMainActivity();
                }
            }
        },5*1000);

    }


    /**
     * 展示开屏广告
     */
    protected void showAd()
    {
        //必填
        String POS_ID = Constants.SPLASH_POS_ID;
        String CHANNEL = "";
        // The container is passed so the SDK draws the ad inside this activity's layout.
        NGAWelcomeProperties ngaWelcomeProperties = new NGAWelcomeProperties(this, POS_ID, CHANNEL, container);
        //非必填，添加监听器
        ngaWelcomeProperties.setListener(new NGAWelcomeListener()
        {
            @Override
            public void onShowAd()
            {
                // The placeholder image is hidden once the real ad is visible. Setting isShow
                // disarms the fallback timer, so only onCloseAd now moves on.
                splashHolder.setVisibility(View.INVISIBLE);
                LogUtils.log("");
                isShow = true;
            }
            @Override
            public void onRequestAd()
            {
                LogUtils.log("onRequestAd");
            }
            @Override
            public <T extends NGAdController> void onReadyAd(T t)
            {
                LogUtils.log("");
            }
            @Override
            public void onErrorAd(int i, String s)
            {
                // Errors are only logged; if no ad has shown, the fallback timer still handles
                // leaving.
                LogUtils.log(""+i + s);
            }
            @Override
            public void onCloseAd()
            {
                LogUtils.log("");
                // Closing the ad is the normal way out after an ad has been shown.
                startMainActivity();
            }
            @Override
            public void onClickAd()
            {
                LogUtils.log("");
            }
            @Override
            public void onTimeTickAd(long l)
            {
                LogUtils.log("onTimeTickAd");
            }
        });
        //请求并展示
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(ngaWelcomeProperties);
    }


    /**
     * 跳转到主界面
     */
    protected void startMainActivity() {
        try
        {
            isShow = true;
            // The target class is looked up by name at runtime. If it is missing, the exception is
            // printed and the splash stays open. Because isShow is already true, the timer will
            // not try again.
            startActivity(new Intent(SplashActivity.this, Class.forName("com.unity3d.player.UnityPlayerActivity")));
            finish();
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }

    }

    private static void initSdk(Activity activity,NGASDK.InitCallback initCallback)
    {
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        // The SDK receives the app id and a debug switch tied to BuildConfig.DEBUG.
        Map<String,Object> args = new HashMap();
        args.put("appId", Constants.AppId);//appId
        args.put("debugMode", BuildConfig.DEBUG);//DEBUG模式开关
        ngasdk.init(activity,args,initCallback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        //屏蔽开屏界面返回键以及主页键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
        {
            // Returning true consumes the event, so the back key cannot close the splash screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flow continues only for request 1024 with no denied results. Otherwise the app's
        // system settings page opens so the user can grant the permissions by hand, and the splash
        // closes.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults))
        {
            onRequestPermissionSuccess();
        }
        else
        {
            ToastUtils.show(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * Returns false at the first denied result. An empty array grants nothing but still returns
     * true, because the loop never runs.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults)
    {
        for (int grantResult : grantResults)
        {
            if (grantResult == PackageManager.PERMISSION_DENIED)
            {
                return false;
            }
        }
        return true;
    }
}
