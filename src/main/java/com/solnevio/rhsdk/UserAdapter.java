/*
 * The operations a channel's user plug-in must supply. All of them return nothing, so their
 * outcomes reach the game through RHSDK's listener callbacks.
 */
package com.solnevio.rhsdk;

import com.solnevio.rhsdk.bean.UserExtraData;

/**
 * The user plugin a game calls; each channel's plug-in extends it.
 */
public abstract class UserAdapter {

    public abstract boolean isSupportMethod(String methodName);

    public abstract void login();

    public abstract void logout();

    public abstract void switchLogin();

    public abstract void submitExtraData(UserExtraData extraData);

    public abstract void exit();

    public abstract void getRealNameInfo();
}
