/*
 * A delayed task that opens the soft keyboard for the dialog's quantity input; it reads
 * quantityInput when it runs, so createContentView must have set it by then.
 */
package com.taobao.android.purchase.kit.view.dialog;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final QuantityEditDialog dialog;

    ShowKeyboardRunnable(QuantityEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; flag 0 asks for no special
        // show behaviour.
        InputMethodManager manager = (InputMethodManager)this.dialog.quantityInput.getContext().getSystemService("input_method");
        manager.showSoftInput(this.dialog.quantityInput, 0);
    }
}
