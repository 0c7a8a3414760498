/*
 * MTOP response wrapper for shop search. getData narrows the BaseOutDo return type to
 * ShopSearchResultBean, so callers need no cast. data stays null until setData is called.
 */
package com.tmall.wireless.module.search.xbase.beans.response;

import com.tmall.wireless.module.search.xbase.beans.ShopSearchResultBean;

import mtopsdk.mtop.domain.BaseOutDo;

public class TMSearchSearchShopResponse extends BaseOutDo {

    private ShopSearchResultBean data;

    @Override
    public ShopSearchResultBean getData() {
        return this.data;
    }

    public void setData(ShopSearchResultBean data) {
        this.data = data;
    }
}
