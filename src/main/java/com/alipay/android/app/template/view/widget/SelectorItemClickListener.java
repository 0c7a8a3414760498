/*
 * Dialog list listener for a selector. The clicked position picks the matching child element,
 * whose value becomes the selector's value; the index is then stored and an input event is
 * dispatched.
 */
package com.alipay.android.app.template.view.widget;

import android.content.DialogInterface;

import com.taobao.verify.Verifier;

class SelectorItemClickListener implements DialogInterface.OnClickListener {
    final TSelector selector;

    SelectorItemClickListener(TSelector selector) {
        this.selector = selector;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position indexes the children directly, so the list shown in the dialog must follow
        // the child order exactly.
        TElement tElement = selector.mChildElements.get(which);
        // 选择列表中的某个具体元素,某个值.
        selector.setValue(tElement.mProparser.value);
        // 设置选择的项目
        selector.setSelectIndex(which);
        selector.dispatchOnInput();
    }

}
