/*
 * Click listener that makes a tap on its view behave like the back key by calling the pay
 * activity's onBackPressed.
 */
package com.taobao.ju.android.ui.trade;

import android.view.View;

import com.taobao.verify.Verifier;

class PayBackClickListener implements View.OnClickListener {

    final PayActivity activity;

    PayBackClickListener(PayActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
