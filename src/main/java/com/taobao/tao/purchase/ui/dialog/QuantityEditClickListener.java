/*
 * Tapping the quantity field sets keyboardPending again, so the next dismiss of the dialog toggles
 * the soft keyboard once more.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.view.View;

import com.taobao.verify.Verifier;

class QuantityEditClickListener implements View.OnClickListener {
    final QuantityDialog dialog;

    QuantityEditClickListener(QuantityDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        dialog.keyboardPending = true;
    }
}
