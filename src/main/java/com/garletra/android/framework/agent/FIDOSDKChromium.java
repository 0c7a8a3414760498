/*
 * Exposes a FIDOSDK to page JavaScript in Chromium: the constructor builds it, a non-null
 * evaluator is passed through, and process forwards each page request.
 */
package com.garletra.android.framework.agent;

import android.content.Context;

import org.chromium.content.browser.JavascriptInterface;

public class FIDOSDKChromium
{
    private FIDOSDK fidosdk;

    public FIDOSDKChromium(Context context, RequestParams rParams)
    {
        fidosdk = new FIDOSDK(context, rParams);
    }

    public void setJSEvaulator(IJSEvaluator jsEvaluator)
    {
        if(jsEvaluator != null)
        {
            fidosdk.setJSEvaluator(jsEvaluator);
        }   
    }

    @JavascriptInterface
    public void process(final String requestString, final String callbackJS, final String requestSource)
    {
        // FIDOSDK.process takes the source first, so the JavaScript arguments are reordered here.
        fidosdk.process(requestSource, requestString, callbackJS);
    }

}
