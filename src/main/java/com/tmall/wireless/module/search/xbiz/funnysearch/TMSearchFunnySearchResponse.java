/*
 * Response type handed to startRequest for the feed request; getData returns the held
 * FunnySearchResultBean, which the success callback stores as the search result.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch;

import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchResultBean;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 搜索feeds流响应对象
 */
public class TMSearchFunnySearchResponse extends BaseOutDo {

    private FunnySearchResultBean data;

    @Override
    public FunnySearchResultBean getData() {
        return data;
    }

    public void setData(FunnySearchResultBean data) {
        this.data = data;
    }
}
