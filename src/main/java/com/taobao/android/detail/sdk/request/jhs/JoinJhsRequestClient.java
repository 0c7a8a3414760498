/*
 * Sends the mtop group join call (version 5.0, UNIT_TRADE, with ecode and session, by GET) and
 * reports to a listener. The client's result type is MtopResponse itself, so no wrapper type is
 * bound and the listener gets the raw response. Params come from JoinJhsRequestParams, whose
 * exParams carries the optional action.
 */
package com.taobao.android.detail.sdk.request.jhs;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class JoinJhsRequestClient extends AbsMtopRequestClient<JoinJhsRequestParams,MtopResponse> {
    private static final String TAG = "JoinJhsRequestClient";

    @Override
    protected String getApiName() {
        return "mtop.ju.group.join";
    }

    @Override
    protected String getApiVersion() {
        return "5.0";
    }

    @Override
    protected String getUnitStrategy() {
        return "UNIT_TRADE";
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        super.setupMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object handler) {
        // baseOutDo is ignored; the raw response is the result here.
        final MtopRequestListener<MtopResponse> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {
                // The whole response is passed on, so the listener must read its body itself.
                listener.onSuccess(response);
            } catch (Throwable throwable) {
                // The listener's exception is logged and does not propagate.
                Log.e(TAG, "Call onSuccess exception", throwable);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // No output class is named here, so the listener works from the raw MtopResponse given to
        // onSuccess.
        remoteBusiness.startRequest();
    }
}
