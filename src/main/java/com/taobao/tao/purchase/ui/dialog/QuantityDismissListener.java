/*
 * Runs whenever the quantity dialog is dismissed, as registered in QuantityDialog's constructor.
 * If keyboardPending is set, it toggles the soft keyboard with HIDE_NOT_ALWAYS. It then clears the
 * flag, so a later dismiss does nothing until the field is tapped again.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.taobao.verify.Verifier;

class QuantityDismissListener implements DialogInterface.OnDismissListener {
    final QuantityDialog dialog;

    QuantityDismissListener(QuantityDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onDismiss(DialogInterface di) {
        InputMethodManager imm = (InputMethodManager) dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (dialog.keyboardPending) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        dialog.keyboardPending = false;
    }
}
