// Stand-in for the Alipay cashier's keyboard task (outside code that can't be had; QuickPayUiUtils posts it): shows
// the soft keyboard for the edit text.
package com.alipay.android.app.ui.quickpay.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ShowKeyboardRunnable implements Runnable {

    final EditText editText;

    ShowKeyboardRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
