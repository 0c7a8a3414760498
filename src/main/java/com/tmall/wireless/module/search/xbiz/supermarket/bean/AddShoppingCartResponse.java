/*
 * Response holder for the add-to-cart call; its data slot is typed Object but is set only through
 * a QueryCartPriceResponse setter.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import mtopsdk.mtop.domain.BaseOutDo;

public class AddShoppingCartResponse extends BaseOutDo {
    private Object data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(QueryCartPriceResponse data) {
        this.data = data;
    }

}
