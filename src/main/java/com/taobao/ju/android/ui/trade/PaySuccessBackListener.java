/*
 * Click listener that routes a tap on its view to the PaySuccess screen's back method rather than
 * to onBackPressed.
 */
package com.taobao.ju.android.ui.trade;

import android.view.View;

import com.taobao.verify.Verifier;

class PaySuccessBackListener implements View.OnClickListener {

    final PaySuccess activity;

    PaySuccessBackListener(PaySuccess activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }
}
