/*
 * Exposes MFACSDK to page JavaScript in an android.webkit WebView. Each annotated method forwards
 * unchanged to the one MFACSDK built in the constructor, and building it also starts its init
 * thread.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class MFACSDKWebKit
{
    private MFACSDK mfacsdk;
    
    public MFACSDKWebKit(Context context, RequestParams requestParams)
    {
        mfacsdk = new MFACSDK(context, requestParams);
    }
    
    /**
     * Not annotated, so page script cannot replace the evaluator. A null argument is ignored,
     * leaving any earlier evaluator in place.
     */
    public void setJSEvaulator(IJSEvaluator jsEvaluator) {
        if(jsEvaluator != null) {
            mfacsdk.setJSEvaluator(jsEvaluator);
        }
    }
    @JavascriptInterface
    public String process(String operationDataType, String operationData, String tlsData, String processOptions)
    {
        return mfacsdk.process(operationDataType,operationData,tlsData,processOptions);
    }

    @JavascriptInterface
    public String getLastError()
    {
        return mfacsdk.getLastError();
    }

    @JavascriptInterface
    public boolean getNoMatch()
    {
        return mfacsdk.getNoMatch();
    }
    
    @JavascriptInterface
    public boolean isReady()
    {
        return mfacsdk.isReady();
    }

    @JavascriptInterface
    public boolean isReged(String tlsData)
    {
        return mfacsdk.isReged(tlsData);
    }
    
    @JavascriptInterface
    public final String getVerRangeStart()
    {
        return mfacsdk.getVerRangeStart();
    }

    @JavascriptInterface
    public final String getVerRangeHigh()
    {
        return mfacsdk.getVerRangeHigh();
    }

    /**
     * Returns the ID from the latest process call, or "" if that call failed or returned early.
     */
    @JavascriptInterface
    public final String getRegistrationID() {
        return mfacsdk.getRegistrationID();
    }
    
    /**
     * The page callback runs only if callBack is a plain dotted function name and an evaluator has
     * been set.
     */
    @JavascriptInterface
    public void NotifyResultAsync(String result, final String callBack) {
        mfacsdk.NotifyResultAsync(result, callBack);
    }
}
