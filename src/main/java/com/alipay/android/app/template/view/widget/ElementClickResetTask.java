/*
 * Runnable that sets the given element's local click flag back to false when it runs.
 */
package com.alipay.android.app.template.view.widget;

import com.taobao.verify.Verifier;

class ElementClickResetTask implements Runnable {
    final TElement element;

    ElementClickResetTask(TElement element) {
        this.element = element;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        element.mLocalClickFlag = false;
    }

}
