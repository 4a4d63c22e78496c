/*
 * What RHSDK forwards to the game; each call carries the code and message exactly as the matching
 * RHSDK on* method received them.
 */
package com.solnevio.rhsdk.interfaces;

/**
 * The game's listener for the plug-in's results.
 */
public interface RHSDKListener {

    void onResult(int code, String msg);

    void onLoginResult(String result);

    void onLogout();

    void onSureQuitResult();

    void onCancelQuitResult();

    void ongetRealNameResult(int code, String msg);
}
