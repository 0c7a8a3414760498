/*
 * Click listener that forwards a tap on its view to the captcha activity's onBackPressed, so the
 * view acts like the system back key.
 */
package com.taobao.ju.android.ui.trade;

import android.view.View;

import com.taobao.verify.Verifier;

class JoinGroupCaptchaBackListener implements View.OnClickListener {

    final JoinGroupCaptchaActivity activity;

    JoinGroupCaptchaBackListener(JoinGroupCaptchaActivity activity) {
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
