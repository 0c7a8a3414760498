/*
 * Sends the add-to-collection Mtop call: the overridden hooks name the API, version and unit
 * strategy, mark the request as needing ecode and session, choose GET, and start it with no output
 * class, so onSuccess forwards the raw MtopResponse.
 */
package com.taobao.android.detail.sdk.request.collection;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 加入收藏 Mtop 客户端.
 */
public class AddCollectionRequestClient extends AbsMtopRequestClient<AddCollectionRequestParams, MtopResponse> {
    private static final String TAG = "AddCollectionRequestClient";

    @Override
    protected String getApiName() {
        return "com.taobao.mcl.fav.addCollect";
    }

    @Override
    protected String getApiVersion() {
        return "2.0";
    }

    @Override
    protected String getUnitStrategy() {
        return "UNIT_TRADE";
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        // Super runs first so the two flags set below are the values left on the request.
        super.setupMtopRequest(mtopRequest);
        mtopRequest.needEcode = true;
        mtopRequest.needSession = true;
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // No output class is given, so onSuccess passes mtopResponse itself rather than a parsed
        // outDo.
        remoteBusiness.startRequest();
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo outDo, Object context) {
        // The reference may yield no listener; the response is then dropped without notice.
        MtopRequestListener<MtopResponse> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {
                listener.onSuccess(mtopResponse);
            } catch (Throwable e) {
                // A listener's exception is logged here instead of escaping into the Mtop
                // callback.
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }
}
