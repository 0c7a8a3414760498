/*
 * On a page load error, logs a failed h5_load event with the error code, description and failing
 * URL, then lets the browser client run its own handling.
 */
package com.taobao.avplayer.component.h5;

import android.content.Context;

import com.taobao.avplayer.UTLogger;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.browser.webview.BrowserWebViewClient;
import com.uc.webview.export.WebView;

public class H5WebViewClient extends BrowserWebViewClient {

    public H5WebViewClient(Context context) {
        super(context);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        UTLogger.commit(mContext.get(),"taolive","h5_load", false, String.valueOf(errorCode), "errorMsg : " + description + "_" + failingUrl);
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Only DWWVUCWebView carries a component, so errors in other web views are logged without
        // hiding anything.
        if (webView instanceof DWWVUCWebView){
            DWComponent dwComponent = ((DWWVUCWebView)webView).getDWComponent();
            if (dwComponent != null){
                dwComponent.hide(true);
            }
        }
    }
}
