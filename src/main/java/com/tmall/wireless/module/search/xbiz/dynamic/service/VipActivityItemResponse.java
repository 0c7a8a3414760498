/*
 * Typed mtop response that VipActivityDataService's request is parsed into, holding a TangramItem
 * payload through getData and setData.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.service;

import mtopsdk.mtop.domain.BaseOutDo;

public class VipActivityItemResponse extends BaseOutDo {
    private TangramItem data;

    @Override
    public TangramItem getData() {
        return this.data;
    }

    public void setData(TangramItem data) {
        this.data = data;
    }

}
