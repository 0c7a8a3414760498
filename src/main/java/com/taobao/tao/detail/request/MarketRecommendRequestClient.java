/*
 * Calls the market recommendation Mtop API at version 1.0 and hands the listener the data part of
 * the reply. onSuccess does not use the SDK's parsed output object. It decodes the raw response
 * bytes as UTF-8 JSON into MarketRecommend itself.
 */
package com.taobao.tao.detail.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.detail.model.market.MarketRecommend;
import com.taobao.tao.detail.model.market.MarketRecommendData;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class MarketRecommendRequestClient extends MtopRequestClient<MarketRecommendParams, MarketRecommendData> {

    private static final String API_NAME = "mtop.taobao.weitao.venue.recommend.tbosimrec";
    private static final String API_VERSION = "1.0";


    public MarketRecommendRequestClient(MarketRecommendParams params, String ttid, MtopRequestListener<MarketRecommendData> listener) {
        super(params, ttid, listener);
    }

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        MarketRecommend marketRecommend = null;
        try {
            // Because the body is decoded by hand, any failure ends in the catch and the listener
            // gets null. This includes a null body, which makes the String constructor throw.
            String dataString = new String(mtopResponse.getBytedata(), "UTF-8");
            if (!TextUtils.isEmpty(dataString)) {
                marketRecommend = JSON.parseObject(dataString, MarketRecommend.class);
            }
        } catch (Exception e) {
            // an unreadable response is reported to the listener as null
        }
        // If the reference no longer yields a listener, the result is dropped silently.
        MtopRequestListener<MarketRecommendData> listener = mRequestListenerRef.get();
        if(listener != null){
            if(marketRecommend != null){
                listener.onSuccess(marketRecommend.getData());
            }else{
                listener.onSuccess(null);
            }
        }
    }

}
