/*
 * Stores the row tapped in the single-choice list in the dialog's shared selectedIndex, which the
 * confirm listener reads when the positive button is pressed.
 */
package com.taobao.ju.android.order.ui;

import android.content.DialogInterface;

import com.taobao.verify.Verifier;

class CancelReasonSelectListener implements DialogInterface.OnClickListener {
    final CancelReasonDialog dialog;

    CancelReasonSelectListener(CancelReasonDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.selectedIndex = which;
    }
}
