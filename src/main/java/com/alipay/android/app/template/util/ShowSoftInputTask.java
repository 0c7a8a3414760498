/*
 * A Runnable that asks the InputMethodManager to show the soft keyboard for one EditText, with no
 * flags, so the request can be posted to run later. A null EditText makes it do nothing.
 */
package com.alipay.android.app.template.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ShowSoftInputTask implements Runnable {
    final EditText editText;

    ShowSoftInputTask(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        if (editText != null) {
            InputMethodManager immJust = (InputMethodManager) editText.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            immJust.showSoftInput(editText, 0);
        }
    }
}
