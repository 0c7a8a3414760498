package com.taobao.ju.android.common.util;

import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.util.Logger;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

/**
 * Fetches a CDN url off the UI thread and hands its status code and body text to onUIAfter.
 */
public abstract class CdnFetchTask extends AsyncTaskExt<CdnFetchTask.FetchResult> {

    public static class FetchResult {
        public int code;
        public String out;
    }

    private final String mUrl;

    public CdnFetchTask(String url) {
        mUrl = url;
    }

    @Override
    protected void onUIBefore() throws GenericException {
    }

    @Override
    protected FetchResult onDoAsync() throws GenericException {
        FetchResult result = new FetchResult();
        try {
            Response response = new DegradableNetwork(SdkContext.getApplication()).syncSend(new RequestImpl(mUrl), null);
            result.code = response.getStatusCode();
            if (response.getBytedata() != null) {
                result.out = new String(response.getBytedata(), "UTF-8");
            }
        } catch (Exception e) {
            Logger.e("CdnFetchTask", e);
        }
        return result;
    }
}
