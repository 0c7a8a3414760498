/*
 * Cancel-button handler that only closes the QuantityEditDialog and leaves the component's
 * quantity untouched.
 */
package com.taobao.android.purchase.kit.view.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final QuantityEditDialog dialog;

    DismissClickListener(QuantityEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
