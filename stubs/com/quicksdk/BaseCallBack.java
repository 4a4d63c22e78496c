/* Stand-in for the channel's QuickSDK (not served by any registry); a game's build takes the real one. */
package com.quicksdk;

public interface BaseCallBack {

    void onSuccess(Object... params);

    void onFailed(Object... params);
}
