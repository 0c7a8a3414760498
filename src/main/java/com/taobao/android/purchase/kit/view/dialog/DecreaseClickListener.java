/*
 * Click handler that lowers the dialog's typed quantity by one step, never below zero, through
 * decreaseQuantity.
 */
package com.taobao.android.purchase.kit.view.dialog;

import android.view.View;

class DecreaseClickListener implements android.view.View.OnClickListener {

    final QuantityEditDialog dialog;

    DecreaseClickListener(QuantityEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.decreaseQuantity();
    }
}
