/*
 * Response wrapper for the suggestion call; getData returns the payload typed as the shared
 * SuggestBean from xbase.beans.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

import com.tmall.wireless.module.search.xbase.beans.SuggestBean;

import mtopsdk.mtop.domain.BaseOutDo;

public class TMInputSuggestResponse extends BaseOutDo {
    private SuggestBean data;

    @Override
    public SuggestBean getData() {
        return data;
    }

    public void setData(SuggestBean data) {
        this.data = data;
    }
}
