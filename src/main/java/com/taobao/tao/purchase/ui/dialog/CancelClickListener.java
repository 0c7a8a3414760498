/*
 * Click handler for each BaseDialog's cancel view. It only dismisses the dialog, so confirm() is
 * never reached on this path.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.view.View;

import com.taobao.verify.Verifier;

class CancelClickListener implements View.OnClickListener {
    final BaseDialog dialog;

    CancelClickListener(BaseDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
