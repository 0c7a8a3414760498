/*
 * A response wrapper for the mtop SDK whose getData returns the AbConfigDo payload stored by
 * setData.
 */
package com.tmall.abtest.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class AbConfigDoWrapper extends BaseOutDo {
    private AbConfigDo data;

    public AbConfigDoWrapper() {
    }

    @Override
    public AbConfigDo getData() {
        return data;

    }

    public void setData(AbConfigDo data) {
        this.data = data;
    }
}
