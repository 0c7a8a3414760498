/*
 * Supplies the detail endpoint to the SDK's MtopRequestClient through the getApiName and
 * getApiVersion overrides, and keeps the context it is built with. On a successful response it
 * logs the response and starts MainStructureTask on AsyncTask.THREAD_POOL_EXECUTOR, passing it
 * this client and the response.
 */
package com.taobao.ju.android.detail.request;

import android.content.Context;
import android.os.AsyncTask;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.main.MainRequestParams;
import com.taobao.ju.android.sdk.util.Logger;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Requests the main detail structure through mtop.taobao.detail.getDetail at version 6.0.
 */
public class WdetailRequestClient extends MtopRequestClient<MainRequestParams, NodeBundle> {

    private static final String API_NAME = "mtop.taobao.detail.getDetail";
    private static final String API_VERSION = "6.0";
    /**
     * Used as the log tag in onSuccess.
     */
    static final String TAG = WdetailRequestClient.class.getSimpleName();
    Context mContext;

    public WdetailRequestClient(Context context, MainRequestParams ptripDetailRequestParams,
                                String cancelTag, MtopRequestListener<NodeBundle> requestListener) {
        // The params, cancel tag and listener go to the superclass, and only the context is kept
        // here.
        super(ptripDetailRequestParams, cancelTag, requestListener);
        mContext = context;
    }

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    /**
     * MainStructureTask receives the response twice, once in its constructor and again as the
     * execute argument.
     */
    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse,
                          BaseOutDo baseOutDo, Object mtopResult) {
        // Logs the whole response on every success.
        Logger.d(TAG, mtopResponse.toString());
        // Building the structure is handed to MainStructureTask on the thread pool, so onSuccess
        // returns without doing the work.
        new MainStructureTask(this, mtopResponse).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mtopResponse);
    }
}
