/*
 * Extends the WindVane chrome client so that each JavaScript console message from the page is also
 * written to the Logger2 log.
 */
package com.alibaba.poplayer.utils;

import android.content.Context;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.webkit.ConsoleMessage;

import com.taobao.verify.Verifier;

class ProxyWebChromeClient extends WVWebChromeClient {
    ProxyWebChromeClient(InternalDebugger.ProxyPopLayerFaceAdapter proxyPopLayerFaceAdapter, Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Logs JavaScript console messages.
     *
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        // Formats the message with ConsoleLogger, then delegates to super so the default console
        // handling and return value are unchanged.
        Logger2.Logi(ConsoleLogger.format(cm));
        return super.onConsoleMessage(cm);
    }

}
