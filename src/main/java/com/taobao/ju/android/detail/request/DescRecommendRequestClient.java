package com.taobao.ju.android.detail.request;

import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.structure.desc.DescContainer;
import com.taobao.android.detail.sdk.structure.desc.DescRecommendStructure;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Requests the "see more" recommendations shown under an item's description. The answer is built into a
 * DescContainer by mEngine off the main thread (DescRecommendTask) and handed to the listener.
 */
public class DescRecommendRequestClient extends MtopRequestClient<DetailRequestParams, DescContainer> {
    static final String TAG = "DescRecommendRequestClient";
    final DescRecommendStructure mEngine;

    public DescRecommendRequestClient(DescRecommendStructure engine, DetailRequestParams params, String ttid,
                                      MtopRequestListener<DescContainer> listener) {
        super(params, ttid, listener);
        mEngine = engine;
    }

    @Override
    protected String getApiName() {
        return "mtop.taobao.detail.getdesc.recommend";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) {
        isRequesting = false;
        new DescRecommendTask(this).execute(response);
    }
}
