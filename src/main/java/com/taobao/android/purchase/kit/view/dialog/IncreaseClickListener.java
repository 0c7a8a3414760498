/*
 * Click handler that raises the dialog's typed quantity by one step of the component through
 * increaseQuantity.
 */
package com.taobao.android.purchase.kit.view.dialog;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {

    final QuantityEditDialog dialog;

    IncreaseClickListener(QuantityEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.increaseQuantity();
    }
}
