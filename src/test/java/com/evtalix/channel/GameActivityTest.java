/*
 * Robolectric tests that drive GameActivity end to end. The page side goes through the Bridge
 * taken from the WebView shadow, and the channel side goes through the QuickSDK notifiers that
 * ChannelBusiness registered. What the game was told is read back as the last JavaScript the
 * WebView evaluated. The stub singletons keep their state across tests, so counters are compared
 * as deltas, and notifiers and static flags are reset wherever a test depends on them.
 */
package com.evtalix.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page is played through the WebView, the channel's screens through QuickSDK's notifiers. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Single-quoted values with unquoted keys, which org.json's lenient parser accepts.
     */
    private static final String ORDER = "{orderId:'c1',money:'6',productId:'p1',productName:'gems',"
            + "servername:'s1',roleid:'r1',rolename:'n1',rolelevel:'9'}";
    private static final String ROLE = "{serverId:'1',serverName:'s1',roleId:'r1',roleName:'n1',roleLevel:'3'}";

    private final QuickSDK sdk = QuickSDK.getInstance();
    private final User user = User.getInstance();
    private GameActivity activity;
    private GameActivity.Bridge page;

    @Before
    public void start() {
        // Cleared before setup, so the non-null checks prove that this activity's own startup
        // registered every notifier, not an earlier test.
        sdk.loginNotifier = null;
        sdk.payNotifier = null;
        sdk.switchAccountNotifier = null;
        sdk.logoutNotifier = null;
        sdk.exitNotifier = null;
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The same object the activity registered under "channel", so test calls take the path
        // that page calls take.
        page = (GameActivity.Bridge) shadowOf(activity.webView).getJavascriptInterface("channel");
    }

    private String told() {
        return shadowOf(activity.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void startLoadsTheGameWithEveryNotifierInPlace() {
        assertEquals(activity.business.mGameUrl, shadowOf(activity.webView).getLastLoadedUrl());
        assertNotNull(sdk.loginNotifier);
        assertNotNull(sdk.payNotifier);
        assertNotNull(sdk.switchAccountNotifier);
        assertNotNull(sdk.logoutNotifier);
        assertNotNull(sdk.exitNotifier);
        assertEquals("onChannelNotification(0,\"\")", told());
    }

    @Test
    public void loginTellsTheGameTheUid() {
        int asked = user.loginRequests;
        page.login();
        assertEquals(asked + 1, user.loginRequests);
        ChannelBusiness.islogined = false;
        sdk.loginNotifier.onSuccess(new UserInfo("u1"));
        assertEquals("onChannelNotification(1,\"u1\")", told());
        assertTrue(ChannelBusiness.islogined);
    }

    @Test
    public void loginCallsFunction104OnlyWhenTheChannelSupportsIt() {
        Extend extend = Extend.getInstance();
        extend.called.clear();
        // Function 104 is called only once isFunctionSupported(104) says yes. supported is cleared
        // again so that later tests see no support.
        sdk.loginNotifier.onSuccess(new UserInfo("u1"));
        assertTrue(extend.called.isEmpty());
        extend.supported.add(104);
        sdk.loginNotifier.onSuccess(new UserInfo("u1"));
        extend.supported.clear();
        assertEquals(List.of(104), extend.called);
    }

    @Test
    public void loginCancelOrFailureAsksAgain() {
        int asked = user.loginRequests;
        ChannelBusiness.islogined = true;
        sdk.loginNotifier.onCancel();
        assertFalse(ChannelBusiness.islogined);
        sdk.loginNotifier.onFailed("failed", "");
        // Cancel and failure each ask for login once more: two notifier calls give two more
        // requests.
        assertEquals(asked + 2, user.loginRequests);
    }

    @Test
    public void accountSwitchTellsTheGameTheNewUid() {
        sdk.switchAccountNotifier.onSuccess(new UserInfo("u2"));
        assertEquals("onChannelNotification(0,\"u2\")", told());
    }

    @Test
    public void logoutTellsTheGame() {
        sdk.logoutNotifier.onSuccess();
        assertEquals("onChannelNotification(0,\"注销\")", told());
    }

    @Test
    public void payTellsTheGameOnlyWhenPaid() throws Exception {
        page.pay(ORDER);
        OrderInfo order = Payment.getInstance().order;
        // Money '6' is expected to come out as amount 6.0 and count 60, and the goods name is
        // fixed text rather than the productName gems.
        assertEquals("c1 元宝 60 6.0 p1", order.cpOrderID + " " + order.goodsName + " " + order.count
                + " " + order.amount + " " + order.goodsID);
        GameRoleInfo role = Payment.getInstance().roleInfo;
        assertEquals("s1 s1", role.serverID + " " + role.serverName);
        // The Payment stub answers unpaid at once, and the game must not hear code 4 for that.
        assertEquals("onChannelNotification(0,\"\")", told());
        // Paid: only a test answers so.
        sdk.payNotifier.onSuccess("q1", "c1", "");
        assertEquals("onChannelNotification(4,\"success\")", told());
    }

    @Test
    public void payWithMoneyThatIsNoNumberMakesNoOrder() {
        Payment.getInstance().order = null;
        // Robolectric runs runOnUiThread at once on the test thread, so the NumberFormatException
        // raised for money 'six' reaches this call and no order is stored.
        assertThrows(NumberFormatException.class, () -> page.pay(ORDER.replace("'6'", "'six'")));
        assertNull(Payment.getInstance().order);
    }

    @Test
    public void rolesAreReportedWithTheCreateFlagOnlyOnCreation() throws Exception {
        ChannelBusiness.mRoleInfo = null;
        // Creation reports with createRole true and a create time other than "0", and leaves
        // mRoleInfo unset. Entering the game and levelling up report with false and keep the role
        // in the static ChannelBusiness.mRoleInfo.
        page.createRole(ROLE);
        assertTrue(user.createRole);
        assertNotEquals("0", user.roleInfo.roleCreateTime);
        assertNull(ChannelBusiness.mRoleInfo);
        page.enterGame(ROLE);
        assertFalse(user.createRole);
        assertEquals("n1", ChannelBusiness.mRoleInfo.getRoleName());
        ChannelBusiness.mRoleInfo = null;
        // Set to true first, so the false after levelUp proves that this path clears it.
        user.createRole = true;
        page.levelUp(ROLE);
        assertFalse(user.createRole);
        assertEquals("3", ChannelBusiness.mRoleInfo.getRoleLevel());
    }

    @Test
    public void backKeyAsksToExitAndTheConfirmationTellsTheGame() {
        int asked = Sdk.getInstance().exitRequests;
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(asked + 1, Sdk.getInstance().exitRequests);
        sdk.exitNotifier.onSuccess();
        assertEquals("onChannelNotification(7,\"exit game\")", told());
        // Exit is only reported to the game; the activity is left running.
        assertFalse(activity.isFinishing());
    }
}
