/*
 * Click listener for a template text field that, for a payment-password field, moves the cursor to
 * the end of the text and then asks the element to show its keyboard.
 */
package com.alipay.android.app.template.view.widget;

import android.view.View;

import com.alipay.android.app.template.view.ViewType;
import com.taobao.verify.Verifier;

class EditTextClickListener implements View.OnClickListener {
    final TEditText textElement;

    EditTextClickListener(TEditText textElement) {
        this.textElement = textElement;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the parser and the inner EditText are checked for null first; other view types skip
        // the cursor move but still get the keyboard.
        if (textElement.mProparser != null
                && textElement.editText != null
                && textElement.mProparser.viewType == ViewType.payword) {
            // 支付密码控件
            textElement.editText.setSelection(textElement.editText.getEditableText().length());
        }
        textElement.showKeyboard2();
    }

}
