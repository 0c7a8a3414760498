package com.taobao.android.detail.sdk.model.network.combo;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * The answer of the combo request as mtop hands it over: the payload in data.
 */
public class QueryComboDataOutDo_ extends BaseOutDo {
    public QueryComboData data;

    @Override
    public QueryComboData getData() {
        return data;
    }

    public void setData(QueryComboData data) {
        this.data = data;
    }
}
