/*
 * Checks the splash screen's start paths on Robolectric: all permissions granted, one refused, and
 * no network. setup runs the activity through onResume, so its permission request is already
 * recorded, and the test answers it by calling onRequestPermissionsResult itself. On the granted
 * path the stub splash ad fills its container and posts onCloseAd 3000 ms later; the test expects
 * the Unity activity to start and the splash to finish only after that.
 */
package com.example.ucad;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.MyUtils.ViewUtils;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The shared application, whose shadow grants permissions and fakes connectivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void allowedPermissionsShowTheSplashAdAndItsCloseStartsTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION),
                Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // new int[3] holds only zeros, which is PERMISSION_GRANTED for each of the three
        // permissions.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[3]);

        // The test expects the holder to be hidden while the ad shows; offline, it stays visible.
        assertEquals(View.INVISIBLE, splash.findViewById(ViewUtils.getId(splash, "game_splash_holder")).getVisibility());
        // Back is consumed while the ad shows: onKeyDown returns true and the splash keeps
        // running.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        // Three seconds reach the stub splash ad's onCloseAd, which it posts 3000 ms after it
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPermissionOpensTheAppSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Only the second of the three results is denied, and that one refusal is enough to take
        // the settings path.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED});

        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI names this app's package, so the settings screen opens on this app's own
        // details.
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkTheGameStartsWithoutTheAd() {
        // Connectivity and permissions are set before setup, because the splash reads them while
        // it is created.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("无法连接网络，开屏展示失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, splash.findViewById(ViewUtils.getId(splash, "game_splash_holder")).getVisibility());
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
