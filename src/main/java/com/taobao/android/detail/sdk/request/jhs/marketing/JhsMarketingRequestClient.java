/*
 * Sends a GET mtop call to mtop.ju.detail.marketing.get, version 1.0, under the UNIT_TRADE unit
 * strategy, and hands the decoded JhsMarkegingResult to the registered listener. The base client
 * drives the flow. It configures the call through setupMtopRequest and setupRemoteBusiness, starts
 * it with sendRequest, and calls onSuccess when a response arrives.
 */
package com.taobao.android.detail.sdk.request.jhs.marketing;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class JhsMarketingRequestClient extends AbsMtopRequestClient<JhsMarketingRequestParams, JhsMarkegingResult> {

    private static final String TAG = "JhsMarketingRequestClient";

    protected String getApiName() {
        return "mtop.ju.detail.marketing.get";
    }

    protected String getApiVersion() {
        return "1.0";
    }

    @Override
    protected String getUnitStrategy() {
        return "UNIT_TRADE";
    }

    @Override
    protected void setupMtopRequest(MtopRequest request) {
        super.setupMtopRequest(request);
        // Both flags are switched off after the base setup runs, so they override whatever the
        // base set.
        request.setNeedEcode(false);
        request.setNeedSession(false);
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo dataObject, Object ext) {
        // The in-flight flag is cleared first, so it is reset even when no listener remains or the
        // listener throws.
        isRequesting = false;
        JhsMarkegingResultOutDo_ jhsMarkegingResultOutDo = null;
        if (dataObject != null) {
            // The cast holds only because sendRequest names JhsMarkegingResultOutDo_ as the
            // response class, so the two must change together.
            jhsMarkegingResultOutDo = (JhsMarkegingResultOutDo_) dataObject;
        }

        MtopRequestListener<JhsMarkegingResult> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            try {
                if (jhsMarkegingResultOutDo != null) {
                    requestListener.onSuccess(jhsMarkegingResultOutDo.getData());
                } else {
                    // A null data object still reaches the listener as onSuccess(null), so
                    // listeners must accept a null result.
                    requestListener.onSuccess(null);
                }
            } catch (Throwable e) {
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }

    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        remoteBusiness.startRequest(JhsMarkegingResultOutDo_.class);
    }
}
