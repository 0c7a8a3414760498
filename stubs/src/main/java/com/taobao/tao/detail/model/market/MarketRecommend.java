// Stand-in for the older detail SDK's recommendation answer (com.taobao.tao.detail.model.market.MarketRecommend), a model
// that no part holds: the held MarketRecommendRequestClient binds the answer's JSON to it and hands on its data.
package com.taobao.tao.detail.model.market;

import java.io.Serializable;

public class MarketRecommend implements Serializable {
    private MarketRecommendData data;

    public MarketRecommendData getData() {
        return data;
    }

    public void setData(MarketRecommendData data) {
        this.data = data;
    }
}
