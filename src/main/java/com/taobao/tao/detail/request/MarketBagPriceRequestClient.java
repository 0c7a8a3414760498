/*
 * Client for the mtop.trade.queryBagPrice API, version 1.0, returning a MarketBagPrice. Requests
 * require ecode, but unlike the add-bag and coupon-claim clients no session flag is set. execute
 * requests a MarketBagPriceResult body, and onSuccess unwraps it for the listener.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.market.MarketBagPrice;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class MarketBagPriceRequestClient extends MtopRequestClient<MarketBagPriceParams, MarketBagPrice>{

    private static final String API_NAME = "mtop.trade.queryBagPrice";

    private static final String API_VERSION = "1.0";

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    public MarketBagPriceRequestClient(MarketBagPriceParams data, String pageName,
                                      MtopRequestListener<MarketBagPrice> mtopRequestListener) {
        super(data, pageName, mtopRequestListener);
    }

    @Override
    protected void configMtopRequest(MtopRequest mtopRequest) {
        super.configMtopRequest(mtopRequest);
        // The superclass configures first, and only ecode is added here.
        mtopRequest.setNeedEcode(true);
    }

    @Override
    public void execute() {
        // With no remote business, nothing is sent and no callback fires.
        if(mRemoteBusiness != null) {
            mRemoteBusiness.startRequest(MarketBagPriceResult.class);
        }
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object e) {
        MarketBagPriceResult result = null;
        // instanceof is false for null as well, so a missing or unexpected body is reported as
        // onSuccess(null) instead of throwing.
        if(baseOutDo instanceof MarketBagPriceResult) {
            result = (MarketBagPriceResult) baseOutDo;
        }
        MtopRequestListener<MarketBagPrice> requestListener = mRequestListenerRef.get();
        if(requestListener != null) {
            if(result != null) {
                requestListener.onSuccess(result.getData());
            } else {
                requestListener.onSuccess(null);
            }
        }
    }
}
