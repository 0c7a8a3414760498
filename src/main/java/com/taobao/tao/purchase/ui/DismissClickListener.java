/*
 * Cancel handler for NoAddressDialog. It closes the dialog and also finishes the dialog's
 * activity, so the order page ends.
 */
package com.taobao.tao.purchase.ui;

import android.view.View;

import com.taobao.verify.Verifier;

class DismissClickListener implements View.OnClickListener {
    private final NoAddressDialog owner;

    DismissClickListener(NoAddressDialog noAddressDialog) {
        owner = noAddressDialog;
        // 仅引用 Verifier，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
        owner.activity.finish();
    }
}
