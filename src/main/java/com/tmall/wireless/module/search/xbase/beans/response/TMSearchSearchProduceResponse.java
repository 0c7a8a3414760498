/*
 * MTOP response wrapper for item search. getData narrows the BaseOutDo return type to
 * ItemSearchResultBean, so callers need no cast. data stays null until setData is called.
 */
package com.tmall.wireless.module.search.xbase.beans.response;

import com.tmall.wireless.module.search.xbase.beans.ItemSearchResultBean;

import mtopsdk.mtop.domain.BaseOutDo;

public class TMSearchSearchProduceResponse extends BaseOutDo {

    private ItemSearchResultBean data;

    @Override
    public ItemSearchResultBean getData() {
        return this.data;
    }

    public void setData(ItemSearchResultBean data) {
        this.data = data;
    }
}
