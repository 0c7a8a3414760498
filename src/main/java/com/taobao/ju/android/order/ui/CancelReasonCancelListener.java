/*
 * Sets the dialog's shared selection to -1 when the dialog is cancelled, so the confirm listener's
 * range check then passes no reason on.
 */
package com.taobao.ju.android.order.ui;

import android.content.DialogInterface;

import com.taobao.verify.Verifier;

class CancelReasonCancelListener implements DialogInterface.OnCancelListener {

    final CancelReasonDialog dialog;

    CancelReasonCancelListener(CancelReasonDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.dialog.selectedIndex = -1;

    }

}
