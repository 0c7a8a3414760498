/*
 * Click listener that asks the simple-password element to show its keyboard on every click,
 * whatever view is passed in.
 */
package com.alipay.android.app.template.view.widget;

import android.view.View;

import com.taobao.verify.Verifier;

class SimplePasswordClickListener implements View.OnClickListener {
    final TSimplePassword password;

    SimplePasswordClickListener(TSimplePassword password) {
        this.password = password;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        password.showKeyboard();
    }

}
