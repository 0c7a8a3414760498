/*
 * Sends the mtop user collection add call (version 2.0, UNIT_TRADE, with ecode and session, by
 * GET) and gives the parsed RemindResult to a listener. sendRequest binds the response to
 * RemindResultOutDo_, and onSuccess casts the response object back to that type and forwards its
 * data. If the listener reference gives null, the result is dropped.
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

public class RemindJhsRequestClient extends AbsMtopRequestClient<RemindJhsRequestParams, RemindResult> {
    private static final String TAG = "RemindJhsRequestClient";

    @Override
    protected String getApiName() {
        return "mtop.ju.user.collection.add";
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
        super.setupMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        // A session is needed because the call is made for the signed-in user.
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object handler) {
        // Cleared first, so it resets even when delivery to the listener fails.
        isRequesting = false;
        RemindResult result;
        // A null response object leads to onSuccess(null) rather than no callback.
        RemindResultOutDo_ outDo_ = baseOutDo != null ? (RemindResultOutDo_) baseOutDo : null;
        final MtopRequestListener<RemindResult> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {
                if (outDo_ != null) {
                    result = outDo_.getData();
                    listener.onSuccess(result);
                } else {
                    listener.onSuccess(null);
                }
            } catch (Throwable throwable) {
                // The listener's exception is logged and kept inside this callback.
                Log.e(TAG, "Call onSuccess exception", throwable);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // This type must match the cast in onSuccess.
        remoteBusiness.startRequest(RemindResultOutDo_.class);
    }
}
