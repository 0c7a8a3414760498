/*
 * Turns a click on the status bar view into a statusBarClick event with an empty payload, fired
 * into the controller's mJuWebView through the bridge so that page scripts listening for it
 * receive it.
 */
package com.taobao.ju.android.h5.ui;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;

import com.taobao.verify.Verifier;

class StatusBarClickListener implements View.OnClickListener {
    final JuWebViewController controller;

    StatusBarClickListener(JuWebViewController controller) {
        this.controller = controller;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        WVCallBackContext.fireEvent(controller.mJuWebView, "statusBarClick", "");
    }
}
