/*
 * Empty lifecycle hooks that RHSDK forwards the game activity's callbacks to. A plug-in subclasses
 * it, overrides only the hooks it needs, and installs it through RHSDK.setActivityCallback.
 */
package com.solnevio.rhsdk;

import android.content.Intent;

/**
 * The game's activity lifecycle, as RHSDK hands it on. A plug-in overrides what it needs.
 */
public class ActivityCallbackAdapter {

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
