/*
 * Raises the soft keyboard for the quantity field. QuantityDialog posts it with a 100 ms delay
 * from its constructor. It gets the InputMethodManager from the field's own context and asks it to
 * show input for that field, with no flags.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.taobao.verify.Verifier;

class KeyboardShowRunnable implements Runnable {
    final QuantityDialog dialog;

    KeyboardShowRunnable(QuantityDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        InputMethodManager inputManager =
                (InputMethodManager) dialog.quantityEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(dialog.quantityEdit, 0);
    }
}
