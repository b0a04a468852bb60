/*
 * Taps the ads screen's buttons on Robolectric and checks what the stub ad SDK leaves behind:
 * windows, dialogs and toasts. Each test starts from a freshly set-up MainActivity, and indexes 0,
 * 1 and 2 reach the banner, insert and video buttons. The stub video finishes 3000 ms after it
 * shows, so the tests advance the main looper by three seconds.
 */
package com.example.ucad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void openTheAdsScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the child at this index of the layout set as the content view, so the index follows
     * the order of buttons in that layout.
     */
    private void tap(int button) {
        ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void bannerShowsOnceAtTheBottomATapClosesItAndItCanBeShownAgain() {
        // Counts the existing windows first, so only the window the banner adds is compared.
        int before = windows().size();
        tap(0);
        assertEquals(before + 1, windows().size());
        ViewGroup banner = (ViewGroup) windows().get(before);
        View ad = banner.getChildAt(0);
        assertEquals("onShowAd", ShadowToast.getTextOfLatestToast());

        // A second tap while the banner shows must not add another window, so the count stays at
        // before + 1.
        tap(0);
        assertEquals(before + 1, windows().size());
        // In the stub, a tap on the ad reports onCloseAd; the test then expects the window hidden
        // and emptied of ads.
        ad.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());

        // After the close, a third tap reuses the same window and puts one ad back into it.
        tap(0);
        assertEquals(before + 1, windows().size());
        assertEquals(1, ((ViewGroup) windows().get(before)).getChildCount());
    }

    @Test
    public void insertShowsADialogAndDismissingItClosesIt() {
        tap(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        // Cancel dismisses the dialog, and idling the main looper lets the stub's dismiss listener
        // run onCloseAd.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onCloseAd", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoPlaysAndItsEndIsReportedWithTheVideoId() {
        tap(2);
        assertEquals("onShowAd", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowToast.showedToast("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd123"));
        assertEquals("onCloseAd", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkEachButtonShowsOnlyTheToast() {
        // A null active network makes the availability check report offline.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(0);
        tap(1);
        tap(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Each tap gives only its toast, and no insert dialog opens.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
