/*
 * A confirm/cancel AlertDialog that reports the player's choice to a GameExitDialogListener, and
 * shows itself as soon as it is built.
 */
package com.solnevio.rhsdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solnevio.rhsdk.interfaces.GameExitDialogListener;

/**
 * The game's own exit dialog, for channels that have none. It shows itself when created.
 */
public class GameExitDialog extends AlertDialog {

    public GameExitDialog(Activity context, final GameExitDialogListener listener) {
        super(context);
        setMessage("确定要退出游戏吗？");
        // The handlers only call the listener. Dismissal comes from AlertDialog's own button
        // handling, which posts it to the main looper, so the test idles the looper before
        // checking that the dialog has closed.
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSure();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }
        });
        // Because the dialog shows from the constructor, it must be built on the UI thread with a
        // live activity.
        show();
    }
}
