/*
 * Android helpers, each answering from the given Context: a connectivity check and a lookup of
 * manifest meta-data.
 */
package com.solnevio.rhsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SDKTools {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the info is null, and that counts as unavailable; the
        // tests clear the active network this way to force that answer.
        return info != null && info.isConnected();
    }

    /**
     * The application's manifest meta-data value for key, or null when it has none.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any value type is returned through toString, so a number in the manifest comes back
            // as its decimal text. With no meta-data bundle, or no entry for the key, the result
            // is null.
            Object value = appInfo.metaData == null ? null : appInfo.metaData.get(key);
            if (value != null) {
                return value.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found is printed and then falls through to the null return
            // instead of propagating.
            e.printStackTrace();
        }
        return null;
    }
}
