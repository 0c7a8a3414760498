/*
 * Exposes MFACSDK calls to page JavaScript through Chromium's content-layer JavascriptInterface
 * annotation. Each method forwards unchanged to the single MFACSDK created in the constructor.
 * Only the process, error, readiness, registration-check and version calls are exposed, so pages
 * using it get no asynchronous callbacks.
 */
package com.garletra.android.framework.agent;

import android.content.Context;

import org.chromium.content.browser.JavascriptInterface;

public class MFACSDKChromium
{
    private MFACSDK mfacsdk;
    
    public MFACSDKChromium(Context context, RequestParams requestParams)
    {
        // Construction starts MFACSDK's init thread, so isReady reports false until that
        // completes.
        mfacsdk = new MFACSDK(context, requestParams);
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

}
