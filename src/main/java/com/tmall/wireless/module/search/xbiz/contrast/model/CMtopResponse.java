/*
 * Response model for an mtop call whose typed payload is a CDataBean, read and written through
 * getData and setData.
 */
package com.tmall.wireless.module.search.xbiz.contrast.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class CMtopResponse extends BaseOutDo {
    private CDataBean data;

    @Override
    public CDataBean getData() {
        return this.data;
    }

    public void setData(CDataBean data) {
        this.data = data;
    }

}
