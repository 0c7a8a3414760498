/*
 * Dialog button listener that dismisses the dialog whichever button was pressed, leaving the text
 * element it holds untouched.
 */
package com.alipay.android.app.template.view.widget;

import android.content.DialogInterface;

import com.taobao.verify.Verifier;

class EditTextDismissListener implements DialogInterface.OnClickListener {
    final TEditText textElement;

    EditTextDismissListener(TEditText textElement) {
        this.textElement = textElement;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
