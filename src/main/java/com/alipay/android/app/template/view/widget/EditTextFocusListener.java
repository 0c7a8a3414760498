/*
 * Focus listener for a template text field; losing focus does nothing. On gaining focus it moves a
 * payment-password cursor to the end. If the field does not use the default keyboard, it hides any
 * custom keyboard that is showing. It then shows the field's keyboard only if the page body is
 * visible enough.
 */
package com.alipay.android.app.template.view.widget;

import android.view.View;

import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.ViewType;
import com.taobao.verify.Verifier;

class EditTextFocusListener implements View.OnFocusChangeListener {
    final TEditText textElement;

    EditTextFocusListener(TEditText textElement) {
        this.textElement = textElement;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (textElement.mProparser != null
                    && textElement.editText != null
                    && textElement.mProparser.viewType == ViewType.payword) {
                // 支付密码控件
                textElement.editText.setSelection(textElement.editText.getEditableText().length());
            }
            // Applies when the field's type and keyboard property call for a non-default keyboard;
            // a custom keyboard already on screen is hidden from the keyboard target view first.
            if (textElement.mWindow != null
                    && !UiUtil.isUseDefaultKeyboard(
                    textElement.getElementType(), textElement.mProparser.keyboard)) {
                if (!textElement.mWindow.isDefaultKeyboard()) {
                    // 当前显示为定制键盘,则关闭
                    textElement.mWindow.getTemplateKeyboardService()
                            .hideKeyboard(textElement.getKeyboardTarget().view);
                }
            }
            // The keyboard is shown only when the body opacity is above 0.1; a body faded to 0.1
            // or below takes focus without a keyboard.
            if (textElement.mWindow != null
                    && textElement.mWindow.getBodyElement().getProparser().opacity > 0.1) {
                textElement.showKeyboard2();
            }
        }
    }
}
