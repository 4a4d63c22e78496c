/*
 * A runnable sample of a host game joined to the plug-in, written as a Robolectric test. In
 * onCreate, GameActivity builds SDKParams from Properties, calls RHSDK.init, sets a listener and
 * creates QuickRhUser; it forwards each lifecycle and result callback to RHSDK after calling
 * super. PrintingListener prints each callback on its own line. answerPermissions plays both the
 * player and the system answering the permission request. run walks through one whole session in
 * the order a game uses the SDK.
 */
package com.solnevio.rhsdk.example;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.solnevio.rhsdk.QuickRhSDK;
import com.solnevio.rhsdk.QuickRhUser;
import com.solnevio.rhsdk.RHSDK;
import com.solnevio.rhsdk.bean.PayParams;
import com.solnevio.rhsdk.bean.SDKParams;
import com.solnevio.rhsdk.bean.UserExtraData;
import com.solnevio.rhsdk.interfaces.RHSDKListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Properties;

import static org.robolectric.Shadows.shadowOf;

/**
 * A game joining the plug-in, as its host does: run with mvn -q test -Dtest=GameExample.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /** The game's activity: it starts the SDK and hands its lifecycle on to RHSDK. */
    public static class GameActivity extends Activity {

        /**
         * Public so that tests can reach the plug-in directly. It is null until onCreate runs.
         */
        public QuickRhUser user;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Properties config = new Properties();
            config.setProperty("QK_productCode", "41573259216342708925310428427128");
            config.setProperty("QK_productKey", "63021485");
            config.setProperty("QK_isLandscape", "true");
            config.setProperty("QK_DEBUG_MODES", "false");
            config.setProperty("RH_appID", "1001");
            // The plug-in is built only after init and setSDKListener, so both the params and the
            // listener are already in place when its constructor runs.
            RHSDK.getInstance().init(this, new SDKParams(config));
            RHSDK.getInstance().setSDKListener(new PrintingListener());
            user = new QuickRhUser(this);
            // Forwarded after the plug-in is built, so any adapter the plug-in set on RHSDK
            // receives this onCreate.
            RHSDK.getInstance().onCreate();
        }

        @Override
        protected void onStart() {
            // Every override calls super before forwarding, so RHSDK sees each event after the
            // activity's own handling.
            super.onStart();
            RHSDK.getInstance().onStart();
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            RHSDK.getInstance().onRestart();
        }

        @Override
        protected void onPause() {
            super.onPause();
            RHSDK.getInstance().onPause();
        }

        @Override
        protected void onResume() {
            super.onResume();
            RHSDK.getInstance().onResume();
        }

        @Override
        protected void onStop() {
            super.onStop();
            RHSDK.getInstance().onStop();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            RHSDK.getInstance().onDestroy();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            RHSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The tests show init completing only after this answer has reached RHSDK.
            RHSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** Writes each callback on a line of its own. */
    public static class PrintingListener implements RHSDKListener {

        /**
         * Protected so a test can subclass it to record lines instead of printing them, as
         * QuickRhSDKTest does. Every format puts the code as the second word.
         */
        protected void print(String line) {
            System.out.println(line);
        }

        @Override
        public void onResult(int code, String msg) {
            print("onResult " + code + " " + msg);
        }

        @Override
        public void onLoginResult(String result) {
            print("onLoginResult " + result);
        }

        @Override
        public void onLogout() {
            print("onLogout");
        }

        @Override
        public void onSureQuitResult() {
            print("onSureQuitResult");
        }

        @Override
        public void onCancelQuitResult() {
            print("onCancelQuitResult");
        }

        @Override
        public void ongetRealNameResult(int code, String msg) {
            print("ongetRealNameResult " + code + " " + msg);
        }
    }

    /** The player answers the permission request, and the system hands the answer to the game. */
    public static void answerPermissions(GameActivity game, boolean allow) {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both permissions receive the same answer.
        int answer = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Granting also marks the permissions as held by the application, so a later permission
        // check succeeds as well, not only the array passed to the callback.
        if (allow) {
            shadowOf(game.getApplication()).grantPermissions(permissions);
        }
        // Builds the result a permission request returns, under the extra keys the framework reads
        // when it hands the answer to onRequestPermissionsResult.
        Intent result = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer, answer});
        // Dispatched under the request code of the most recent request, so a request must already
        // have been made.
        shadowOf(game).internalCallDispatchActivityResult("@android:requestPermissions:",
                shadowOf(game).getLastRequestedPermission().requestCode, Activity.RESULT_OK, result);
    }

    @Test
    public void run() {
        // setup() runs create, start and resume, and the grant on the next line completes init.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = controller.get();
        answerPermissions(game, true);

        // Logs in after init, then submits role creation (type 2) and submits the same object
        // again as type 3, which the tests expect to clear the creation flag.
        game.user.login();

        UserExtraData role = new UserExtraData();
        role.setDataType(2);
        role.setServerID(1);
        role.setServerName("一区");
        role.setRoleID("10086");
        role.setRoleName("剑客");
        role.setRoleLevel("1");
        // Seconds, not milliseconds.
        role.setRoleCreateTime(System.currentTimeMillis() / 1000);
        game.user.submitExtraData(role);
        role.setDataType(3);
        game.user.submitExtraData(role);

        PayParams pay = new PayParams();
        pay.setProductId("gold_60");
        pay.setProductName("60元宝");
        pay.setProductDesc("60元宝");
        // 6 whole units; the order id comes from the clock, so each run sends a new one.
        pay.setPrice(6);
        pay.setServerId("1");
        pay.setServerName("一区");
        pay.setRoleId("10086");
        pay.setRoleName("剑客");
        pay.setRoleLevel(1);
        pay.setOrderID("order_" + System.currentTimeMillis());
        QuickRhSDK.getInstance().pay(pay);

        // Asks for the real-name query only when the plug-in reports it supported, since Extend
        // can drop support for it.
        if (game.user.isSupportMethod("getRealName")) {
            game.user.getRealNameInfo();
        }

        // Logout and switch post their callbacks to the main looper, so the looper is idled before
        // moving on.
        game.user.logout();
        game.user.switchLogin();
        shadowOf(Looper.getMainLooper()).idle();

        // With no exit dialog from the channel, exit shows GameExitDialog; the cancel click and
        // the idle let its dismissal run.
        game.user.exit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Drives pause, stop and destroy so that those lifecycle calls pass through RHSDK as well.
        controller.pause().stop().destroy();
    }
}
