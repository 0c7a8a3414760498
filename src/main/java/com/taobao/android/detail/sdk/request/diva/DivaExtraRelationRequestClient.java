/*
 * Configures the mtop diva extra relation query and delivers its result to a listener. The base
 * class reads the API name, version and unit strategy and calls the setup hooks to build the
 * request. sendRequest names DivaExtraRelationOutDo_ as the type the response is parsed into, and
 * onSuccess unwraps that object's data for the listener. The listener comes from
 * mRequestListenerRef, whose get may return null; in that case the result is dropped.
 */
package com.taobao.android.detail.sdk.request.diva;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class DivaExtraRelationRequestClient extends AbsMtopRequestClient<DivaExtraRelationRequest, DivaExtraRelation> {
    private static final String TAG = "DivaExtraRelationRequestClient";

    @Override
    protected String getApiName() {
        return "mtop.taobao.diva.extra.relation.query";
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
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object handler) {
        // Reset first, so the flag is cleared even when no listener is left or the listener
        // throws.
        isRequesting = false;
        DivaExtraRelation result;
        // A null response object is not dropped: the listener still gets onSuccess, with a null
        // result.
        DivaExtraRelationOutDo_ outDo_ = baseOutDo != null ? (DivaExtraRelationOutDo_) baseOutDo : null;
        final MtopRequestListener<DivaExtraRelation> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {
                if (outDo_ != null) {
                    result = outDo_.getData();
                    listener.onSuccess(result);
                } else {
                    listener.onSuccess(null);
                }
            } catch (Throwable throwable) {
                // The listener's exception is logged here and does not leave this callback.
                Log.e(TAG, "Call onSuccess exception", throwable);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        remoteBusiness.startRequest(DivaExtraRelationOutDo_.class);
    }
}
