/*
 * Confirm-button handler for QuantityEditDialog: it closes the dialog, then applies the typed
 * quantity through confirm().
 */
package com.taobao.android.purchase.kit.view.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final QuantityEditDialog dialog;

    ConfirmClickListener(QuantityEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.confirm();
    }
}
