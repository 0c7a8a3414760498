package com.taobao.android.detail.sdk.request.market;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * The answer of the request as mtop hands it over: the payload in data.
 */
public class MarketRecommendDataOutDo_ extends BaseOutDo {
    public MarketRecommendData data;

    @Override
    public MarketRecommendData getData() {
        return data;
    }

    public void setData(MarketRecommendData data) {
        this.data = data;
    }
}
