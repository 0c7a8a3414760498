/*
 * Runnable that shows the template's custom keyboard for a text element. It captures the anchor,
 * the keyboard view and the offset flag at construction. When run, it picks the area the keyboard
 * is placed against. It then passes that area, the EditText and a keyboard type derived from the
 * element type to the window's template keyboard service.
 */
package com.alipay.android.app.template.view.widget;

import android.view.View;

import com.alipay.android.app.template.util.UiUtil;
import com.taobao.verify.Verifier;

class EditTextShowKeyboardTask implements Runnable {
    final TEditText textElement;
    final View anchorView;
    final boolean useAnchor;
    final View keyboardView;
    final boolean mOffset0;

    EditTextShowKeyboardTask(TEditText textElement, View anchorView, boolean useAnchor,
            View keyboardView, boolean mOffset0) {
        this.textElement = textElement;
        this.anchorView = anchorView;
        this.useAnchor = useAnchor;
        this.keyboardView = keyboardView;
        this.mOffset0 = mOffset0;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        try {
            if (textElement.mWindow != null) {
                View keyboardArea = null;
                // With useAnchor set, the anchor view itself is the area; otherwise the element
                // resolves a parent from the anchor and keyboard views.
                if (useAnchor) {
                    keyboardArea = anchorView;
                } else {
                    keyboardArea = textElement.resolveKeyboardParent(
                            anchorView, keyboardView);
                }
                // The last argument is always 0 here, and any error raised while showing is caught
                // and dropped.
                textElement.mWindow.getTemplateKeyboardService().showKeyboard(
                        textElement.editText, UiUtil.getKeyboardType(
                                textElement.getElementType()),
                        keyboardView, keyboardArea,
                        mOffset0, 0);
            }

        } catch (Throwable e) {
        }
    }
}
