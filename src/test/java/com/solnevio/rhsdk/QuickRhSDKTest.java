/*
 * Robolectric tests that drive the example GameActivity through init, login, logout and switch,
 * role data, pay, exit, real-name and lifecycle. Each test checks what reaches the game's listener
 * and the QuickSDK classes. start gives each test a fresh activity and swaps in a listener that
 * records every printed line into calls, so assertions compare exact lists of lines. The QuickSDK
 * classes are singletons, so a test that changes their state with setPays, setShowExitDialog or
 * setFunctionSupported sets it back before it ends.
 */
package com.solnevio.rhsdk;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.solnevio.rhsdk.bean.PayParams;
import com.solnevio.rhsdk.bean.SDKParams;
import com.solnevio.rhsdk.bean.UserExtraData;
import com.solnevio.rhsdk.example.GameExample.GameActivity;
import com.solnevio.rhsdk.example.GameExample.PrintingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static com.solnevio.rhsdk.example.GameExample.answerPermissions;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each job through the example's game activity, as a game joins the plug-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickRhSDKTest {

    /**
     * Lines from the recording listener in arrival order. They are cleared after setup steps so
     * that each assertion sees only the step under test.
     */
    private final List<String> calls = new ArrayList<String>();

    private GameActivity game;

    /** Starts the game, its listener recording; with allow, the player grants the permissions and init is done. */
    private void start(boolean allow) {
        // setup() runs create, start and resume. By this point GameActivity.onCreate has already
        // built the user plug-in and set its own printing listener, which the next call replaces.
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        RHSDK.getInstance().setSDKListener(new PrintingListener() {
            @Override
            protected void print(String line) {
                calls.add(line);
            }
        });
        if (allow) {
            // Grants the permission request the activity made during setup, which completes init;
            // clearing then drops the init line so the test starts from an empty list.
            answerPermissions(game, true);
            calls.clear();
        }
    }

    private void startLoggedIn() {
        start(true);
        // Login runs only after start(true) has finished init; the login lines it produces are
        // cleared.
        game.user.login();
        calls.clear();
    }

    /**
     * One fixed order: price 6, role 10086 and order id order-1, with every other field left null
     * or 0.
     */
    private static PayParams order() {
        PayParams params = new PayParams();
        params.setPrice(6);
        params.setRoleId("10086");
        params.setOrderID("order-1");
        return params;
    }

    /**
     * Builds params with only a product code and one chosen key, so a re-init can probe a single
     * setting. Every other key the activity set is absent from it.
     */
    private static SDKParams params(String key, String value) {
        Properties config = new Properties();
        config.setProperty("QK_productCode", "code");
        config.setProperty(key, value);
        return new SDKParams(config);
    }

    @Test
    public void initWaitsForThePermissionsAndAsksAgainWhileARationaleIsDue() {
        start(false);
        // Setup asked for the permissions with request code 123, and no answer has been given yet.
        PermissionsRequest first = shadowOf(game).getLastRequestedPermission();
        assertEquals(123, first.requestCode);
        // With a rationale due for READ_PHONE_STATE, a denial is expected to trigger a new request
        // instead of a result. So the last request changes and no line is recorded.
        shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        answerPermissions(game, false);
        assertNotSame(first, shadowOf(game).getLastRequestedPermission());
        assertEquals(new ArrayList<String>(), calls);
        // Only the granted answer completes init, giving code 1 as the only line.
        answerPermissions(game, true);
        assertEquals(asList("onResult 1 初始化成功"), calls);
    }

    @Test
    public void initWithoutAProductKeyFails() {
        start(true);
        // Re-inits with an empty product key and builds a second user plug-in. That plug-in is
        // expected to report failure with code 2 before its constructor returns.
        RHSDK.getInstance().init(game, params("QK_productKey", ""));
        new QuickRhUser(game);
        assertEquals(asList("onResult 2 初始化失败message:productKey为空,trace:"), calls);
    }

    @Test
    public void loginAskedBeforeInitRunsOnceInitSucceeds() {
        start(false);
        PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        // A login asked before init is expected to make no new request and report nothing. It is
        // held until init succeeds, then runs, giving the init, login-success and login-JSON lines
        // in that order.
        game.user.login();
        assertSame(asked, shadowOf(game).getLastRequestedPermission());
        assertEquals(new ArrayList<String>(), calls);
        answerPermissions(game, true);
        // The uid and token of the current user info are what the login JSON must carry.
        UserInfo guest = User.getInstance().getUserInfo();
        assertEquals(asList("onResult 1 初始化成功", "onResult 4 登录成功",
                "onLoginResult {\"uid\":\"" + guest.getUID() + "\",\"token\":\"" + guest.getToken() + "\"}"), calls);
        calls.clear();
        // A cancel arriving later from the channel's login notifier maps to code 5.
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertEquals(asList("onResult 5 Login onCancel..."), calls);
    }

    @Test
    public void logoutAndSwitchReachTheGameOnTheMainThread() {
        start(true);
        // Logout and switch each post their onLogout to the main looper, so nothing is recorded
        // until the looper is idled.
        game.user.logout();
        game.user.switchLogin();
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("onLogout", "onLogout"), calls);
        calls.clear();
        // Notifications from the channel: a logout success gives code 8 followed by onLogout, and
        // a switch failure gives code 9 with the channel's message appended.
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("网络错误", "");
        assertEquals(asList("onResult 8 登出成功", "onLogout", "onResult 9 切换账号失败:网络错误"), calls);
    }

    @Test
    public void roleDataFlagsOnlyCreationAndKeepsTheCreateTimeForPay() {
        startLoggedIn();
        UserExtraData role = new UserExtraData();
        // Type 2 sets the create-role flag in User, and submitting type 3 afterwards clears it, so
        // only a creation leaves it set.
        role.setDataType(2);
        role.setRoleCreateTime(1700000000L);
        game.user.submitExtraData(role);
        assertTrue(User.getInstance().isCreateRole());
        role.setDataType(3);
        game.user.submitExtraData(role);
        assertFalse(User.getInstance().isCreateRole());
        // A pay made after that must carry the role's create time into the role info as its
        // decimal string.
        QuickRhSDK.getInstance().pay(order());
        assertEquals("1700000000", Payment.getInstance().getGameRoleInfo().getRoleCreateTime());
    }

    @Test
    public void paySendsTheOrderAndReportsTheChannelAnswer() {
        startLoggedIn();
        QuickRhSDK.getInstance().pay(order());
        OrderInfo sent = Payment.getInstance().getOrderInfo();
        // One unit at price 6 gives an amount and price of 6.0. The game's order id travels as the
        // extras parameter and the role id as the game role id.
        assertEquals(1, sent.getCount());
        assertEquals(6.0, sent.getAmount(), 0);
        assertEquals(6.0, sent.getPrice(), 0);
        assertEquals("order-1", sent.getExtrasParams());
        assertEquals("10086", Payment.getInstance().getGameRoleInfo().getGameRoleID());
        // setPays(true) makes Payment answer with success. It is reset straight after so that
        // later tests see the default failure.
        Payment.getInstance().setPays(true);
        QuickRhSDK.getInstance().pay(order());
        Payment.getInstance().setPays(false);
        // The first pay failed with code 11 and Payment's message; the second succeeded with code
        // 10.
        assertEquals(asList("onResult 11 pay onPayFailure:未支付", "onResult 10 pay success"), calls);
    }

    @Test
    public void payWithoutNetworkOrBeforeLoginIsRefused() {
        start(true);
        // After init but before login, pay is expected to be refused with code 2.
        QuickRhSDK.getInstance().pay(order());
        assertEquals(asList("onResult 2 The sdk is not inited."), calls);
        game.user.login();
        calls.clear();
        // Clearing the active network after login makes the next pay report code 0 instead of
        // reaching Payment.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        QuickRhSDK.getInstance().pay(order());
        assertEquals(asList("onResult 0 The network now is unavailable"), calls);
    }

    @Test
    public void vivoUnionWithAppId3000SendsABlankRoleId() {
        startLoggedIn();
        Bundle metaData = new Bundle();
        metaData.putString("vivo_union_sdk", "1");
        // Puts vivo_union_sdk = 1 into the app's manifest meta-data, where SDKTools.getMetaData
        // reads it, and then re-inits with RH_appID 3000. Together these are expected to blank the
        // game role id sent with the pay.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData = metaData;
        RHSDK.getInstance().init(game, params("RH_appID", "3000"));
        QuickRhSDK.getInstance().pay(order());
        assertEquals("", Payment.getInstance().getGameRoleInfo().getGameRoleID());
    }

    @Test
    public void exitCancelledInEitherDialogReachesTheGame() {
        start(true);
        // When the channel shows no exit dialog of its own, exit shows GameExitDialog. The cancel
        // click dismisses through a posted message, which is why the looper is idled before
        // checking that the dialog closed.
        game.user.exit();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // When the channel does show its own dialog, the cancel arrives as a failure from the exit
        // notifier. Both paths must end in onCancelQuitResult.
        QuickSDK.getInstance().setShowExitDialog(true);
        game.user.exit();
        QuickSDK.getInstance().setShowExitDialog(false);
        assertTrue(Sdk.getInstance().isExitDialogShowing());
        QuickSDK.getInstance().getExitNotifier().onFailed("取消", "");
        assertEquals(asList("onCancelQuitResult", "onCancelQuitResult"), calls);
    }

    @Test
    public void realNameMapsTheChannelRecordToCodes() {
        start(true);
        // Only the method names listed here are expected to be supported, and pay is not among
        // them.
        assertTrue(game.user.isSupportMethod("getRealName"));
        assertTrue(game.user.isSupportMethod("login"));
        assertFalse(game.user.isSupportMethod("pay"));
        // Each age that has a real-name record gives one code: 20 gives 1, 17 gives 5, 10 gives 4,
        // 5 gives 3 and -1 gives 1. No record gives 0, and an unsupported function gives -1.
        for (int age : new int[]{20, 17, 10, 5, -1}) {
            Extend.getInstance().setRealNameRecord(true, age);
            game.user.getRealNameInfo();
        }
        Extend.getInstance().setRealNameRecord(false, 20);
        game.user.getRealNameInfo();
        // 105 is Extend's real-name function id. Removing it also makes
        // isSupportMethod("getRealName") return false.
        Extend.getInstance().setFunctionSupported(105, false);
        assertFalse(game.user.isSupportMethod("getRealName"));
        game.user.getRealNameInfo();
        Extend.getInstance().setFunctionSupported(105, true);
        // Puts back Extend's starting support set and its starting record.
        Extend.getInstance().setRealNameRecord(false, -1);
        List<String> codes = new ArrayList<String>();
        for (String call : calls) {
            // Keeps the second word of each line, which is the code, whether onResult or
            // ongetRealNameResult produced it.
            codes.add(call.split(" ")[1]);
        }
        assertEquals(asList("1", "5", "4", "3", "1", "0", "-1"), codes);
    }

    @Test
    public void lifecycleReachesQuickSDK() {
        start(true);
        RHSDK sdk = RHSDK.getInstance();
        // Each RHSDK lifecycle call is expected to pass through the plug-in to the Sdk class,
        // which keeps the name of the last call.
        sdk.onCreate();
        assertEquals("onCreate", Sdk.getInstance().getLastCall());
        sdk.onStart();
        assertEquals("onStart", Sdk.getInstance().getLastCall());
        sdk.onRestart();
        assertEquals("onRestart", Sdk.getInstance().getLastCall());
        sdk.onResume();
        assertEquals("onResume", Sdk.getInstance().getLastCall());
        sdk.onPause();
        assertEquals("onPause", Sdk.getInstance().getLastCall());
        sdk.onStop();
        assertEquals("onStop", Sdk.getInstance().getLastCall());
        sdk.onDestroy();
        assertEquals("onDestroy", Sdk.getInstance().getLastCall());
        sdk.onActivityResult(1, 0, null);
        assertEquals("onActivityResult", Sdk.getInstance().getLastCall());
    }
}
