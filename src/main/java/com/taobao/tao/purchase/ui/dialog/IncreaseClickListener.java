/*
 * Click handler for the quantity dialog's plus button. It forwards to QuantityDialog.increase(),
 * which adds the item's step to the typed number without checking the maximum.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.view.View;

import com.taobao.verify.Verifier;

class IncreaseClickListener implements View.OnClickListener {
    final QuantityDialog dialog;

    IncreaseClickListener(QuantityDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        dialog.increase();
    }
}
