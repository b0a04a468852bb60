/*
 * Walks the whole app in one Robolectric test. It builds the activity named by the package's
 * launch intent, grants its permissions and follows it into the Unity activity. It then calls
 * PayManager as the game would, with an order server running during CkeckPay, and finally taps
 * every button of the ads screen. Each step ends with idle, which advances the main looper six
 * seconds, past the stub ads' three-second timers, and prints the toasts shown since the step
 * before.
 */
package com.jalvirio.dtmnq.game.aligames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.MyUtils.ViewUtils;
import com.example.ucad.MainActivity;
import com.example.ucpaysdk.PayManager;
import com.example.ucpaysdk.ProductItems;
import com.melroNo.PayUtils;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import orderserver.OrderServer;

/**
 * The start: runs the app on Robolectric as Android, the game's scripts and a tester would, and
 * prints what a person would see. Run it with `mvn -q test -Dtest=Start [-Dproduct=<product id>]`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Index of the first toast not yet printed; only idle advances it.
     */
    private int toastsSeen;

    @Test
    public void start() throws Exception {
        System.out.println("== Android starts the launcher");
        // The launcher class is read from the package's launch intent, not named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        System.out.println(splash.getLocalClassName() + " asks for " + Arrays.toString(request.requestedPermissions) + ": allowed");
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A results array of zeros means every permission was granted, matching the grant just
        // made.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        System.out.println("Splash ad shown: "
                + (((ViewGroup) splash.findViewById(ViewUtils.getId(splash, "splash_container"))).getChildCount() > 0));
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Next activity: " + next.getComponent().getClassName() + "; splash finished: " + splash.isFinishing());

        System.out.println("== The game's scripts call PayManager");
        // Builds the game activity from the intent the splash started.
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        PayManager.Init(game);
        idle();
        PayManager.Login();
        // The product comes from -Dproduct, and defaults to the first entry of
        // ProductItems.PayPrductId.
        String product = System.getProperty("product", ProductItems.PayPrductId[0]);
        System.out.println("Pay(" + product + ")");
        PayManager.Pay(product);
        idle();
        System.out.println("CkeckPay: orders recorded: " + count(PayUtils.getAllOrder()));
        OrderServer server = OrderServer.start();
        PayManager.CkeckPay();
        // Waits up to 50 × 100 ms, five seconds, until CkeckPay leaves no orders recorded.
        for (int i = 0; i < 50 && PayUtils.getAllOrder() != null; i++) {
            Thread.sleep(100);
        }
        server.stop();
        System.out.println("CkeckPay: orders still recorded after the order server's answers: " + count(PayUtils.getAllOrder()));
        PayManager.Exit();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Prints the exit dialog's message and negative button, then clicks that button to stay in
        // the game.
        System.out.println("Dialog: " + shadowOf(exit).getMessage() + " -> " + exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        System.out.println("== A tester taps the ads screen's buttons");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // Taps each button in layout order; an opened insert dialog is detected because the latest
        // dialog differs from the one before the tap.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            Dialog before = ShadowDialog.getLatestDialog();
            System.out.println("Tap " + button.getText());
            button.performClick();
            idle();
            if (ShadowDialog.getLatestDialog() != before) {
                System.out.println("Dialog: the insert ad -> closed");
                // Dismissing the insert ad means the next tap starts with no dialog open.
                ShadowDialog.getLatestDialog().dismiss();
                idle();
            }
        }
    }

    private static int count(String[] orders) {
        // getAllOrder gives null when no orders are recorded, and that counts as zero.
        return orders == null ? 0 : orders.length;
    }

    /** Runs the main looper for a while, then prints the Toasts shown since the step before. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            // Reads the shadow toast's text field by reflection and prints it.
            System.out.println("  Toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toastsSeen)), "text"));
        }
    }
}
