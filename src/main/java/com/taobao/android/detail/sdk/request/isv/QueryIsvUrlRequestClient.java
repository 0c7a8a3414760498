/*
 * Requests a customization URL over mtop and hands the parsed QueryIsvUrlRequestResult to a
 * listener. Unlike a plain query, it asks for ecode and a session, uses the UNIT_TRADE unit
 * strategy and sends by POST. sendRequest binds the response to QueryIsvUrlRequestResultOutDo_,
 * and onSuccess casts the response object back to that type. If the listener reference is empty,
 * the result is dropped.
 */
package com.taobao.android.detail.sdk.request.isv;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class QueryIsvUrlRequestClient extends AbsMtopRequestClient<QueryIsvUrlRequestParams, QueryIsvUrlRequestResult> {
    private static final String TAG = "QueryIsvUrlRequestClient";

    @Override
    protected String getApiName() {
        return "mtop.trade.customization.url";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }

    @Override
    protected String getUnitStrategy() {
        return "UNIT_TRADE";
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        super.setupMtopRequest(mtopRequest);
        // Both flags are true, so this call is made with the user's session and ecode.
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        // POST carries the map built by QueryIsvUrlRequestParams.toMap as the request body.
        remoteBusiness.reqMethod(MethodEnum.POST);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object handler) {
        // Done before the listener runs, so the flag is false even if delivery fails.
        isRequesting = false;
        QueryIsvUrlRequestResult result;
        // A null response object still reaches the listener, as onSuccess(null).
        QueryIsvUrlRequestResultOutDo_ outDo_ = baseOutDo != null ? (QueryIsvUrlRequestResultOutDo_) baseOutDo : null;
        final MtopRequestListener<QueryIsvUrlRequestResult> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {
                if (outDo_ != null) {
                    result = outDo_.getData();
                    listener.onSuccess(result);
                } else {
                    listener.onSuccess(null);
                }
            } catch (Throwable throwable) {
                // An exception from the listener is logged and swallowed here.
                Log.e(TAG, "Call onSuccess exception", throwable);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        remoteBusiness.startRequest(QueryIsvUrlRequestResultOutDo_.class);
    }
}
