/*
 * Client for the mtop.taobao.detail.getDetail API, version 6.0, whose listener expects a
 * DetailStructure2. On success it does not call the listener itself. Instead it starts a
 * MainStructureParseTask, passing itself and the response, and keeps the context and default
 * layout given at construction.
 */
package com.taobao.tao.detail.request;

import android.content.Context;
import android.os.AsyncTask;

import com.taobao.tao.detail.structure.DetailStructure2;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class MainRequestClient extends MtopRequestClient<DetailRequestParams, DetailStructure2> {

    private static final String API_NAME = "mtop.taobao.detail.getDetail";
    private static final String API_VERSION = "6.0";
    static final String TAG = MainRequestClient.class.getSimpleName();
    Context mContext;
    String mDefaultLayout;

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }


    public MainRequestClient(Context context, DetailRequestParams data, String pageName,
                             MtopRequestListener<DetailStructure2> mtopRequestListener,
                             String defaultLayout) {
        super(data, pageName, mtopRequestListener);
        this.mContext = context;
        this.mDefaultLayout = defaultLayout;
    }


    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object e) {
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets parsing run alongside other AsyncTasks
        // instead of waiting on the serial default executor.
        new MainStructureParseTask(this, mtopResponse).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mtopResponse);
    }

}
