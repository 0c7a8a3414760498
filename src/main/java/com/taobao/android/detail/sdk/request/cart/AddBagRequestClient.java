/*
 * Adds an item to the shopping bag by sending a POST to the mtop.trade.addBag API, version 3.1,
 * with the UNIT_TRADE unit strategy, and requires ecode and a session. The overridden hooks set up
 * the request and the RemoteBusiness and then start the call. On success, the raw MtopResponse is
 * handed unchanged to the registered listener.
 */
package com.taobao.android.detail.sdk.request.cart;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 添加购物车
 */
public class AddBagRequestClient extends AbsMtopRequestClient<AddBagRequestParams, MtopResponse> {
    private static final String TAG = "AddBagRequestClient";

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        super.setupMtopRequest(mtopRequest);
        mtopRequest.needEcode = true;
        mtopRequest.needSession = true;
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.POST);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // No output class is passed here, so onSuccess ignores baseOutDo and forwards only the raw
        // MtopResponse.
        remoteBusiness.startRequest();
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {

        // The reference can yield null, in which case the success result is dropped without
        // notice.
        MtopRequestListener<MtopResponse> listener = mRequestListenerRef.get();
        if (listener != null) {
            // Exceptions from the listener are logged and swallowed, so they do not propagate back
            // into the network callback.
            try {
                listener.onSuccess(mtopResponse);
            } catch (Throwable e) {
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }

    @Override
    protected String getApiName() {
        return "mtop.trade.addBag";
    }

    @Override
    protected String getApiVersion() {
        return "3.1";
    }

    @Override
    protected String getUnitStrategy() {
        return "UNIT_TRADE";
    }
}
