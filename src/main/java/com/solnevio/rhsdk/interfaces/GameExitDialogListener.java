/*
 * The two answers of GameExitDialog: onSure for its confirm button and onCancel for its cancel
 * button.
 */
package com.solnevio.rhsdk.interfaces;

public interface GameExitDialogListener {

    void onSure();

    void onCancel();
}
