/*
 * Extends the WindVane web view client to log every URL the view asks to load before normal
 * handling.
 */
package com.alibaba.poplayer.utils;

import android.content.Context;
import android.taobao.windvane.webview.WVWebViewClient;
import android.webkit.WebView;

import com.taobao.verify.Verifier;

class ProxyWebClient extends WVWebViewClient {
    ProxyWebClient(InternalDebugger.ProxyPopLayerFaceAdapter proxyPopLayerFaceAdapter, Context ctx) {
        super(ctx);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String uri) {
        // Logs the URL, then returns the superclass decision, so loading behaviour is unchanged.
        Logger2.Logi("$ProxyWebClient.override.url{%s}", uri);
        return super.shouldOverrideUrlLoading(view, uri);
    }

}
