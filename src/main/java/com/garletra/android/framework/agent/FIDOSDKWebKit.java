/*
 * Exposes FIDOSDK.process to a WebView as a JavaScript interface; a null evaluator is ignored, so
 * any evaluator set earlier stays in place.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class FIDOSDKWebKit {
    private FIDOSDK fidosdk;

    public FIDOSDKWebKit(Context context, RequestParams request) {
        fidosdk = new FIDOSDK(context, request);
    }
    public void setJSEvaulator (IJSEvaluator evaluator) {
        if (null != evaluator)
           fidosdk.setJSEvaluator(evaluator);
    }

    @JavascriptInterface
    public void process(String method, String params, String callback) {
         fidosdk.process(method, params , callback);
    }


}
