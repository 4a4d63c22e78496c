/* Stand-in for the channel's QuickSDK (not served by any registry); a game's build takes the real one. */
package com.quicksdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class Extend {

    /** The real-name query. */
    private static final int REAL_NAME = 105;

    private static Extend instance = new Extend();

    private Set<Integer> supported = new HashSet<Integer>();

    private boolean realName = false;

    private int age = -1;

    private Extend() {
        supported.add(REAL_NAME);
    }

    public static Extend getInstance() {
        return instance;
    }

    public void setFunctionSupported(int funcType, boolean isSupported) {
        if (isSupported) {
            supported.add(funcType);
        } else {
            supported.remove(funcType);
        }
    }

    /** The player's real-name record. */
    public void setRealNameRecord(boolean realName, int age) {
        this.realName = realName;
        this.age = age;
    }

    public boolean isFunctionSupported(int funcType) {
        return supported.contains(funcType);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack) {
        if (funcType != REAL_NAME || !isFunctionSupported(funcType)) {
            callBack.onFailed("不支持的功能:" + funcType);
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("realName", realName);
            json.put("age", age);
            callBack.onSuccess(json);
        } catch (JSONException e) {
            callBack.onFailed(e.getMessage());
        }
    }
}
