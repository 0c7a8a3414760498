/*
 * Wrapper whose class is passed to startRequest in queryCartPrice, so that getData there yields
 * the typed QueryCartPriceResponse.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryCartPriceResponseBean extends BaseOutDo {
    private QueryCartPriceResponse data;

    @Override
    public QueryCartPriceResponse getData() {
        return data;
    }

    public void setData(QueryCartPriceResponse data) {
        this.data = data;
    }


}
