/* Stand-in for the channel's QuickSDK (not served by any registry); a game's build takes the real one. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

    private static User instance = new User();

    private UserInfo userInfo;

    private GameRoleInfo gameRoleInfo;

    private boolean createRole;

    public static User getInstance() {
        return instance;
    }

    /** Signs in a guest account made now. */
    public void login(Activity activity) {
        // The stub makes a random guest uid and token and reports success at once, with no login
        // screen, whereas the QuickSDK class opens the channel's login.
        userInfo = new UserInfo("guest_" + UUID.randomUUID().toString().substring(0, 8), UUID.randomUUID().toString());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean createRole) {
        this.gameRoleInfo = gameRoleInfo;
        this.createRole = createRole;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isCreateRole() {
        return createRole;
    }
}
