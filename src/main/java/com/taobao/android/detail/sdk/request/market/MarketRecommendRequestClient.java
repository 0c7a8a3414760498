/*
 * Sets up one mtop call on top of AbsMtopRequestClient: the overrides supply the API name, version
 * "1.0", request flags with needEcode and needSession both false, the GET method and an empty unit
 * strategy, and sendRequest starts the call with MarketRecommendDataOutDo_ as the reply type.
 * onSuccess clears isRequesting, casts the reply and hands its data, or null, to the listener from
 * mRequestListenerRef.
 */
package com.taobao.android.detail.sdk.request.market;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class MarketRecommendRequestClient extends AbsMtopRequestClient<MarketRecommendRequestParams,MarketRecommendData> {

    private static final String TAG = "MarketRecommendRequestClient";

    @Override
    protected String getApiName() {
        return "mtop.taobao.weitao.venue.recommend.tbosimrec";
    }

    @Override
    protected String getApiVersion() { return "1.0"; }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        super.setupMtopRequest(mtopRequest);
        mtopRequest.needEcode = false;
        mtopRequest.needSession = false;
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    /**
     * Returns an empty strategy, whereas the bag price client returns "UNIT_TRADE".
     */
    @Override
    protected String getUnitStrategy() {
        /** 单元化相关 **/
        return "";
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        remoteBusiness.startRequest(MarketRecommendDataOutDo_.class);
    }

    @Override
    public void onSuccess(final int requestType, final MtopResponse response, final BaseOutDo baseOutDo, final Object requestContext) {
        // Reset first, so the flag is cleared even when no listener remains or the listener
        // throws.
        isRequesting = false;

        MarketRecommendDataOutDo_ result = null;

        if (baseOutDo != null) {
            result = (MarketRecommendDataOutDo_)baseOutDo;
        }

        MtopRequestListener<MarketRecommendData> listener = mRequestListenerRef.get();

        if (listener != null) {
            try {
                // A null baseOutDo still reaches the listener as onSuccess(null), so listeners
                // must accept a null payload.
                if (result != null) {
                    listener.onSuccess(result.data);
                } else {
                    listener.onSuccess(null);
                }

            } catch (Throwable e) {
                // Listener exceptions are logged and swallowed rather than propagated from
                // onSuccess.
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }
}
