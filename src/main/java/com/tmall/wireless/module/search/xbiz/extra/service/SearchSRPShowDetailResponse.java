/*
 * The response type the show-detail loader passes to startRequest; getData narrows the base type's
 * data to SRPShowDetail.
 */
package com.tmall.wireless.module.search.xbiz.extra.service;

import com.tmall.wireless.module.search.dataobject.srpshowDetail.SRPShowDetail;

import mtopsdk.mtop.domain.BaseOutDo;

public class SearchSRPShowDetailResponse extends BaseOutDo {

    private SRPShowDetail data;

    @Override
    public SRPShowDetail getData() {
        return data;
    }

    public void setData(SRPShowDetail data) {
        this.data = data;
    }
}
