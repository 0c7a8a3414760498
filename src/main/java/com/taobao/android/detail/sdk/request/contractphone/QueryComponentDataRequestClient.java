/*
 * Sends the mtop.alitj.detail.fetchComponentData call, version 1.0, built from a
 * QueryComponentDataRequestParams, and hands the resulting FetchComponentData to a listener. The
 * constructor builds an MtopRequest, passes it to configMtopRequest, wraps it in a RemoteBusiness
 * and configures that, so execute can only be called on a fully constructed client. execute starts
 * the request with FetchComponentResult as the expected response class, and onSuccess casts the
 * parsed output back to that class before unwrapping it.
 */
package com.taobao.android.detail.sdk.request.contractphone;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.network.contractphone.FetchComponentData;
import com.taobao.android.detail.sdk.model.network.contractphone.FetchComponentResult;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class QueryComponentDataRequestClient extends
                                             MtopRequestClient<QueryComponentDataRequestParams, FetchComponentData> {

    private static final String mApiName = "mtop.alitj.detail.fetchComponentData";

    private static final String mApiVersion = "1.0";

    public QueryComponentDataRequestClient(QueryComponentDataRequestParams params, String ttid,
                                           final MtopRequestListener<FetchComponentData> requestListener) {
        super(params, ttid, requestListener);

        MtopRequest request = new MtopRequest();
        configMtopRequest(request);
        // mRemoteBusiness has to be assigned here because execute calls it without checking for
        // null.
        mRemoteBusiness = RemoteBusiness.build(request, ttid);
        configRemoteBusiness(mRemoteBusiness);
    }

    @Override
    protected String getApiName() {
        return mApiName;
    }

    @Override
    protected String getApiVersion() {
        if (!TextUtils.isEmpty(mApiVersion)) {
            return mApiVersion;
        }

        return "1.0";
    }

    @Override
    public void execute() {
        // Passing FetchComponentResult here is what makes the cast in onSuccess line up with the
        // parsed output.
        mRemoteBusiness.startRequest(FetchComponentResult.class);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo , Object o) {
        // A null baseOutDo is not an error here: the listener still receives onSuccess(null), so
        // listeners must handle a null payload.
        FetchComponentResult result = null;
        if (baseOutDo != null) {
            result = (FetchComponentResult) baseOutDo;
        }

        // If the reference yields no listener, the response is silently dropped.
        final MtopRequestListener<FetchComponentData> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            if (result != null) {
                requestListener.onSuccess(result.getData());
            } else {
                requestListener.onSuccess(null);
            }
        }

    }

}
