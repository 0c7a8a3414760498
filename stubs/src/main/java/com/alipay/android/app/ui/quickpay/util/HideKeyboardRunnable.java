// Stand-in for the Alipay cashier's keyboard task (outside code that can't be had; QuickPayUiUtils posts it from
// showKeybroadHideNotAlways): shows the soft keyboard for the edit text, implicitly, so that it may hide again.
package com.alipay.android.app.ui.quickpay.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class HideKeyboardRunnable implements Runnable {

    final EditText editText;

    HideKeyboardRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
