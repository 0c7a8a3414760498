/*
 * Relays title-bar clicks to the page script by firing a "statusBarClick" event with an empty
 * payload on the controller's web view through the WindVane bridge.
 */
package com.taobao.ju.android.h5.ui;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;

class JuWebViewTitlebarClickListener implements View.OnClickListener {

    final JuWebViewController controller;

    JuWebViewTitlebarClickListener(JuWebViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        WVCallBackContext.fireEvent( controller.mJuWebView,"statusBarClick","");
    }

}
