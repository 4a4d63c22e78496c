/*
 * A process-wide singleton between the game and a channel plug-in. The game calls init with its
 * activity and SDKParams, sets its RHSDKListener, and forwards each activity lifecycle call; those
 * calls go to whatever ActivityCallbackAdapter was set last. The plug-in's results come back
 * through the on* result methods to the listener. The result methods call the listener directly,
 * so setSDKListener must come before any plug-in result arrives, and getAppID needs init first.
 */
package com.solnevio.rhsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.solnevio.rhsdk.bean.SDKParams;
import com.solnevio.rhsdk.interfaces.RHSDKListener;

/**
 * The RH SDK facade a game talks to. It keeps the game's activity, its SDK params and listener,
 * hands the plug-in's results on to that listener and the activity's lifecycle on to the plug-in.
 */
public class RHSDK {

    private static RHSDK instance;

    private Activity context;

    private SDKParams sdkParams;

    private RHSDKListener listener;

    // Empty until a plug-in sets its own, so lifecycle calls before that do nothing.
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

    /**
     * Creates the instance on the first call and returns that same one afterwards, so every caller
     * shares one context, one set of params, one listener and one adapter.
     */
    public static RHSDK getInstance() {
        if (instance == null) {
            instance = new RHSDK();
        }
        return instance;
    }

    /**
     * Replaces both context and params on every call, as the tests do when they re-init mid-test.
     * The listener and the activity callback are left untouched.
     */
    public void init(Activity context, SDKParams params) {
        this.context = context;
        this.sdkParams = params;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    /**
     * Needs init first: with no params set this throws NullPointerException, and a key that is
     * absent from the properties gives null.
     */
    public String getAppID() {
        return sdkParams.getString("RH_appID");
    }

    public void setSDKListener(RHSDKListener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    /**
     * Always posts to the main looper's queue rather than running inline, so the runnable runs
     * later even when called on the main thread. The tests idle the main looper to see its effect.
     */
    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    //============回调给游戏============

    public void onResult(int code, String msg) {
        // Codes and messages reach the listener unchanged; a null listener makes this and every
        // other result method throw.
        listener.onResult(code, msg);
    }

    public void onLoginResult(String result) {
        listener.onLoginResult(result);
    }

    public void onLogout() {
        listener.onLogout();
    }

    public void onSureQuitResult() {
        listener.onSureQuitResult();
    }

    public void onCancelQuitResult() {
        listener.onCancelQuitResult();
    }

    public void ongetRealNameResult(int code, String msg) {
        listener.ongetRealNameResult(code, msg);
    }

    //============游戏Activity生命周期============

    public void onCreate() {
        // Before any plug-in sets its own adapter, this reaches the empty default and does
        // nothing.
        activityCallback.onCreate();
    }

    public void onStart() {
        activityCallback.onStart();
    }

    public void onRestart() {
        activityCallback.onRestart();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
