/*
 * Click handler for the quantity dialog's minus button. It forwards to QuantityDialog.decrease(),
 * which lowers the typed number by the item's step and floors it at zero.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.view.View;

import com.taobao.verify.Verifier;

class DecreaseClickListener implements View.OnClickListener {
    final QuantityDialog dialog;

    DecreaseClickListener(QuantityDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        dialog.decrease();
    }
}
