/*
 * Handles the confirm button. If the shared selectedIndex lies inside the reason list, the reason
 * at that index goes to the dialog's result listener, if one is set. Either way the index returns
 * to 0 and the dialog is dismissed.
 */
package com.taobao.ju.android.order.ui;

import android.content.DialogInterface;

import com.taobao.order.template.event.json.CancelReason;
import com.taobao.verify.Verifier;

import java.util.List;

class CancelReasonConfirmListener implements DialogInterface.OnClickListener {
    final CancelReasonDialog dialog;
    final List reasons;

    CancelReasonConfirmListener(CancelReasonDialog dialog, List reasons) {
        this.dialog = dialog;
        this.reasons = reasons;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An index of -1, set on cancel, fails this check.
        if (this.dialog.selectedIndex >= 0 && this.dialog.selectedIndex < reasons.size()) {
            if (this.dialog.resultListener != null) {
                this.dialog.resultListener.OnResult((CancelReason) reasons.get(this.dialog.selectedIndex));
            }
        }
        this.dialog.selectedIndex = 0;

        dialog.dismiss();
    }
}
