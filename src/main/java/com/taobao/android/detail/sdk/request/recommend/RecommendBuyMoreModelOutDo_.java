/*
 * Response wrapper that carries a RecommendBuyMoreModel as its data and exposes it through the
 * getData override.
 */
package com.taobao.android.detail.sdk.request.recommend;

import mtopsdk.mtop.domain.BaseOutDo;

public class RecommendBuyMoreModelOutDo_  extends BaseOutDo {

    private RecommendBuyMoreModel data;

    @Override
    public RecommendBuyMoreModel getData() {
        return data;
    }

    public void setData(RecommendBuyMoreModel data) {
        this.data = data;
    }
}
