/*
 * MTOP response wrapper whose getData returns GlobalItemSearchResultBean directly, so callers need
 * no cast. data is null until setData is called.
 */
package com.tmall.wireless.module.search.xbase.resultbean;

import mtopsdk.mtop.domain.BaseOutDo;

public class GlobalItemSearchResultBeanResponse extends BaseOutDo {

    private GlobalItemSearchResultBean data;

    @Override
    public GlobalItemSearchResultBean getData() {

        return this.data;
    }

    public void setData(GlobalItemSearchResultBean data) {

        this.data = data;
    }
}
