/*
 * Response wrapper for the hot query call; getData narrows BaseOutDo's payload to HotqueryBean.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

import mtopsdk.mtop.domain.BaseOutDo;

public class TMInputHotqueryResponse extends BaseOutDo {
    private HotqueryBean data;

    @Override
    public HotqueryBean getData() {
        return data;
    }

    public void setData(HotqueryBean data) {
        this.data = data;
    }
}
