/*
 * Response body holder for the bag price query. The data field receives the parsed MarketBagPrice,
 * and getData returns it.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.market.MarketBagPrice;

import mtopsdk.mtop.domain.BaseOutDo;

public class MarketBagPriceResult extends BaseOutDo{
    private MarketBagPrice data;

    @Override
    public MarketBagPrice getData() {
        return data;
    }

    public void setData(MarketBagPrice data) {
        this.data = data;
    }
}
