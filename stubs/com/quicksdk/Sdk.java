/* Stand-in for the channel's QuickSDK (not served by any registry); a game's build takes the real one. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

public class Sdk {

    private static Sdk instance = new Sdk();

    private String lastCall;

    private boolean exitDialogShowing = false;

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        if (productCode == null || productCode.isEmpty()) {
            QuickSDK.getInstance().getInitNotifier().onFailed("productCode为空", "");
        } else if (productKey == null || productKey.isEmpty()) {
            QuickSDK.getInstance().getInitNotifier().onFailed("productKey为空", "");
        } else {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    /**
     * Stands for the channel's exit dialog: it only opens. The player's answer comes through the
     * ExitNotifier.
     */
    public void exit(Activity activity) {
        exitDialogShowing = true;
    }

    public boolean isExitDialogShowing() {
        return exitDialogShowing;
    }

    /** The name of the last lifecycle call. */
    public String getLastCall() {
        return lastCall;
    }

    /**
     * Each lifecycle method in this stub only overwrites lastCall with its own name, so
     * getLastCall shows just the latest one; the QuickSDK class passes these calls on to the
     * channel's SDK.
     */
    public void onCreate(Activity activity) {
        lastCall = "onCreate";
    }

    public void onStart(Activity activity) {
        lastCall = "onStart";
    }

    public void onRestart(Activity activity) {
        lastCall = "onRestart";
    }

    public void onPause(Activity activity) {
        lastCall = "onPause";
    }

    public void onResume(Activity activity) {
        lastCall = "onResume";
    }

    public void onStop(Activity activity) {
        lastCall = "onStop";
    }

    public void onDestroy(Activity activity) {
        lastCall = "onDestroy";
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        lastCall = "onActivityResult";
    }
}
