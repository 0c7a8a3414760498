/*
 * Sets up one mtop call on top of AbsMtopRequestClient: the overrides below supply the API name,
 * version "1.2", request flags, the GET method and the "UNIT_TRADE" unit strategy, and sendRequest
 * starts the call with MarketBagPriceOutDo_ as the reply type. onSuccess then clears isRequesting
 * and passes the parsed data, or null, to the listener obtained from mRequestListenerRef.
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

public class MarketBagPriceRequestClient extends AbsMtopRequestClient<MarketBagPriceRequestParams, MarketBagPrice> {
    private static final String TAG = "MarketBagPriceRequestClient";

    @Override
    protected String getApiName() {
        return "mtop.trade.queryBagPrice";
    }

    @Override
    protected String getApiVersion() {
        return "1.2";
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        super.setupMtopRequest(mtopRequest);
        // Of the three clients shown, only this one sets needEcode to true; needSession stays
        // false as in the others.
        mtopRequest.needEcode = true;
        mtopRequest.needSession = false;
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    protected String getUnitStrategy() {
        return "UNIT_TRADE";
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // The class passed here fixes the type of baseOutDo that onSuccess later casts to, so the
        // two must stay in step.
        remoteBusiness.startRequest(MarketBagPriceOutDo_.class);
    }

    @Override
    public void onSuccess(final int requestType, final MtopResponse response, final BaseOutDo baseOutDo, final Object requestContext) {
        isRequesting = false;

        MarketBagPriceOutDo_ result = null;

        if (baseOutDo != null) {
            result = (MarketBagPriceOutDo_)baseOutDo;
        }

        // If the reference yields no listener, the result is dropped; isRequesting has already
        // been reset above either way.
        MtopRequestListener<MarketBagPrice> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {

                if (result != null) {
                    listener.onSuccess(result.data);
                } else {
                    listener.onSuccess(null);
                }

            } catch (Throwable e) {
                // Exceptions from the listener are logged and swallowed here, so they never
                // propagate out of onSuccess.
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }
}
