/*
 * A logger under tag RHSDK. d and i check DEBUG_MODES on every call, so flipping the public field
 * takes effect at once; e always logs.
 */
package com.solnevio.rhsdk.utils;

import android.util.Log;

/**
 * The SDK's log. d and i are written only while DEBUG_MODES is on; e always.
 */
public class RHLogger {

    private static final String TAG = "RHSDK";

    public static boolean DEBUG_MODES = false;

    /**
     * Created eagerly, so getInstance always returns this one object.
     */
    private static RHLogger instance = new RHLogger();

    public static RHLogger getInstance() {
        return instance;
    }

    public void d(String msg) {
        if (DEBUG_MODES) {
            Log.d(TAG, msg);
        }
    }

    public void i(String msg) {
        if (DEBUG_MODES) {
            Log.i(TAG, msg);
        }
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }
}
