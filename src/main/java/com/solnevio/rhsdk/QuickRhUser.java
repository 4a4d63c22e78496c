/*
 * Exposes the QuickSDK integration through the UserAdapter interface: constructing it starts init,
 * and each user action delegates to the QuickRhSDK singleton.
 */
package com.solnevio.rhsdk;

import android.app.Activity;

import com.solnevio.rhsdk.bean.UserExtraData;
import com.solnevio.rhsdk.utils.Arrays;
import com.quicksdk.Extend;

public class QuickRhUser extends UserAdapter {

    private String[] supportedMethods = new String[]{
            "login", "logout", "submitExtraData", "switchLogin", "exit", "getRealName"
    };

    /**
     * The context argument is unused; init reads its parameters from RHSDK's stored SDK params.
     */
    public QuickRhUser(Activity context) {
        QuickRhSDK.getInstance().initSDK(RHSDK.getInstance().getSDKParams());
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // getRealName depends on the channel's answer for function 105 at call time; every other
        // name is looked up in supportedMethods.
        if(methodName.equals("getRealName")){
            // 105 为实名认证查询功能
            return Extend.getInstance().isFunctionSupported(105);
        }else{
            return Arrays.contain(supportedMethods, methodName);
        }
    }

    @Override
    public void login() {
        QuickRhSDK.getInstance().login();
    }

    @Override
    public void logout() {
        QuickRhSDK.getInstance().logout();
    }

    @Override
    public void switchLogin() {
        QuickRhSDK.getInstance().switchLogin();
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        QuickRhSDK.getInstance().submitExtraData(extraData);
    }


    @Override
    public void exit() {
        QuickRhSDK.getInstance().exitSDK();
    }

    @Override
    public void getRealNameInfo() {
        QuickRhSDK.getInstance().getRealName();
    }
}
