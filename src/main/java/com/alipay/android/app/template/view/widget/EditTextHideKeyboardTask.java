/*
 * Runnable that hides the system keyboard for the element's EditText through the window's default
 * keyboard service, and does nothing when the element has no window.
 */
package com.alipay.android.app.template.view.widget;

import com.taobao.verify.Verifier;

class EditTextHideKeyboardTask implements Runnable {
    final TEditText textElement;

    EditTextHideKeyboardTask(TEditText textElement) {
        this.textElement = textElement;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        // Any error thrown while hiding is caught and dropped, so the task never throws to
        // whatever runs it.
        try {
            if (textElement.mWindow != null) {
                textElement.mWindow.getDefaultKeyboardService().hideKeyboard(textElement.editText);
            }

        } catch (Throwable e) {
        }
    }
}
