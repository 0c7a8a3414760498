/*
 * Click handler that opens the stored URL in WebViewActivity, launched from the bridge service's
 * context.
 */
package com.ali.user.mobile.windvane;

import android.content.Intent;
import android.view.View;

import com.ali.user.mobile.webview.WebViewActivity;

class UrlClickListener implements View.OnClickListener {

    final SDKJSBridgeService service;
    final String url;

    UrlClickListener(SDKJSBridgeService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The context is read from the service at click time, not captured when the listener is
        // built.
        Intent intent = new Intent(service.mContext, WebViewActivity.class);
        intent.putExtra("UrlKey", url);
        service.mContext.startActivity(intent);
    }
}
