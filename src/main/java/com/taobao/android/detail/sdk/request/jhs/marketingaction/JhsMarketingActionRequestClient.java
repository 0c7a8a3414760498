/*
 * Sends a GET mtop call to mtop.ju.detail.marketing.doaction, version 1.0, under UNIT_TRADE, and
 * delivers the decoded JhsMarkegingActionResult to the listener. It follows the same flow as the
 * marketing query client. The base client configures the call through setupMtopRequest and
 * setupRemoteBusiness, starts it with sendRequest, and calls onSuccess with the response.
 */
package com.taobao.android.detail.sdk.request.jhs.marketingaction;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class JhsMarketingActionRequestClient extends AbsMtopRequestClient<JhsMarketingActionRequestParams, JhsMarkegingActionResult> {

    private static final String TAG = "JhsMarketingActionRequestClient";

    protected String getApiName() {
        return "mtop.ju.detail.marketing.doaction";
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
        request.setNeedEcode(false);
        // Both flags are switched off after the base setup runs, so they take precedence over any
        // base defaults.
        request.setNeedSession(false);
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo dataObject, Object ext) {
        // Clearing the in-flight flag before anything else resets it even when the listener is
        // gone or throws.
        isRequesting = false;
        JhsMarkegingActionResultOutDo_ jhsMarkegingResultOutDo_ = null;
        if (dataObject != null) {
            // The cast holds because sendRequest names JhsMarkegingActionResultOutDo_ as the
            // response class, so the two must change together.
            jhsMarkegingResultOutDo_ = (JhsMarkegingActionResultOutDo_) dataObject;
        }

        MtopRequestListener<JhsMarkegingActionResult> requestListener = mRequestListenerRef.get();
        if (requestListener != null) {
            try {
                if (jhsMarkegingResultOutDo_ != null) {
                    requestListener.onSuccess(jhsMarkegingResultOutDo_.getData());
                } else {
                    requestListener.onSuccess(null);
                }
            } catch (Throwable e) {
                // Listener exceptions are logged and swallowed, so they never propagate back into
                // the network callback.
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        remoteBusiness.startRequest(JhsMarkegingActionResultOutDo_.class);
    }
}
