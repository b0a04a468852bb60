/*
 * Calls PayManager's static entry points from a Unity activity on Robolectric and checks toasts,
 * log lines and the orders that PayUtils records. The stub UCGameSdk dispatches each event to its
 * receivers inside the call that causes it, so assertions can follow pay or a dialog click
 * directly. Only CkeckPay's answers from the order server arrive later, so that test polls.
 */
package com.example.ucpaysdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import com.MyUtils.StringUtils;
import com.melroNo.PayUtils;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import orderserver.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    private UnityPlayerActivity game;

    @Before
    public void initOnTheGamesActivity() {
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        PayManager.Init(game);
    }

    @Test
    public void initShowsItsToast() {
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginReachesTheSdk() {
        PayManager.Login();
        // The stub's login writes exactly one info line under this tag, so one entry shows the
        // call reached it.
        assertEquals(1, ShadowLog.getLogsForTag("UCGameSdk").size());
    }

    @Test
    public void unpaidPayIsRecordedAndReported() {
        // The stub answers this pay as unpaid, yet the order is still recorded.
        PayManager.Pay("gempack_7000");
        assertEquals("支付失败，错误信息：未支付", ShadowToast.getTextOfLatestToast());
        String[] orders = PayUtils.getAllOrder();
        assertEquals(1, orders.length);
        // The recorded entry ends with the product id, and getid reads that id back out of it.
        assertTrue(orders[0].endsWith("gempack_7000"));
        assertEquals("gempack_7000", PayUtils.getid(orders[0]));
    }

    @Test
    public void unknownProductIsNeitherPaidNorRecorded() {
        PayManager.Pay("gempack_1");
        assertEquals("未找到该商品", ShadowToast.getTextOfLatestToast());
        // Exactly two toasts are shown in all: Init's and this one.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(PayUtils.getAllOrder());
    }

    @Test
    public void paidPayIsReportedAndDelOrderIdRemovesTheOrder() {
        UCGameSdk.defaultSdk().payNextPaid();
        PayManager.Pay("noads");
        String orderNum = PayUtils.getAllOrder()[0];
        String reported = ShadowToast.getTextOfLatestToast();
        // The report puts a fixed prefix before product id and order number, joined by
        // StringUtils.createStr.
        assertEquals("orderNumAndOrderId:" + StringUtils.createStr("noads", orderNum), reported);

        // DelOrderId gets the text after the prefix; afterwards getAllOrder is expected to give
        // null.
        PayManager.DelOrderId(reported.substring("orderNumAndOrderId:".length()));
        assertNull(PayUtils.getAllOrder());
    }

    @Test
    public void exitDialogStayingKeepsTheGame() {
        PayManager.Exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("放弃退出，继续游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterOnDestroyEventsNoLongerReachTheGame() {
        // After OnDestroy the click still fires the stub's event, but Init's toast must stay the
        // latest, so nothing from that event reaches the game.
        PayManager.OnDestroy();
        PayManager.Exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ckeckPayWithoutNetworkShowsItsToast() {
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PayManager.CkeckPay();
        assertEquals("无网络，无法进行补单，请开启网络后重启游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ckeckPayReportsThePaidOrderAndDropsTheUnpaidOne() throws Exception {
        // Both payments are unpaid and both orders are recorded; the server is told that only the
        // first was paid.
        PayManager.Pay("unlockWolf");
        PayManager.Pay("unlockRhino");
        String[] orders = PayUtils.getAllOrder();
        OrderServer server = OrderServer.start();
        try {
            server.markPaid(orders[0]);
            // isFirst is set to true before the call, and the test expects CkeckPay to clear it.
            PayManager.isFirst = true;
            PayManager.CkeckPay();
            String paid = "orderNumAndOrderId:" + StringUtils.createStr("unlockWolf", orders[0]);
            // Polls up to 100 times at 50 ms, about five seconds, until the paid report and a
            // single remaining order both appear.
            for (int i = 0; i < 100 && !(ShadowToast.showedToast(paid) && PayUtils.getAllOrder().length == 1); i++) {
                Thread.sleep(50);
            }
            assertTrue(ShadowToast.showedToast(paid));
            assertArrayEquals(new String[] {orders[0]}, PayUtils.getAllOrder());
            assertFalse(PayManager.isFirst);
        } finally {
            server.stop();
        }
    }
}
