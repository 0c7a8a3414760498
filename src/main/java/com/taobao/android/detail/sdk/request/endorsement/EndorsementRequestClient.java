/*
 * Sends the shop endorsement query for a seller and passes the parsed EndorsementResult to a
 * listener. The request is an unsigned, sessionless GET with an empty unit strategy. sendRequest
 * binds the response to EndorsementResultOutDo_, and onSuccess casts the response object back to
 * that type and forwards its data. If the listener reference yields null, nothing is delivered.
 */
package com.taobao.android.detail.sdk.request.endorsement;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class EndorsementRequestClient extends AbsMtopRequestClient<EndorsementRequestParams, EndorsementResult> {
    private static final String TAG = "EndorsementRequestClient";

    @Override
    protected String getApiName() {
        return "mtop.tmall.hk.seller.endorsement.getShopEndorsement";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }

    @Override
    protected String getUnitStrategy() {
        return "";
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        super.setupMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(false);
        mtopRequest.setNeedSession(false);
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        // GET, so the request params are sent with the request rather than posted as a body.
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object handler) {
        // Cleared before any listener work, so a later request is not blocked by a throwing or
        // missing listener.
        isRequesting = false;
        EndorsementResult result;
        // The cast relies on sendRequest having named EndorsementResultOutDo_; changing one
        // without the other breaks this line.
        EndorsementResultOutDo_ outDo_ = baseOutDo != null ? (EndorsementResultOutDo_) baseOutDo : null;
        final MtopRequestListener<EndorsementResult> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {
                if (outDo_ != null) {
                    result = outDo_.getData();
                    listener.onSuccess(result);
                } else {
                    listener.onSuccess(null);
                }
            } catch (Throwable throwable) {
                // A listener failure ends here as a log entry, not as an exception in the network
                // callback.
                Log.e(TAG, "Call onSuccess exception", throwable);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        remoteBusiness.startRequest(EndorsementResultOutDo_.class);
    }
}
