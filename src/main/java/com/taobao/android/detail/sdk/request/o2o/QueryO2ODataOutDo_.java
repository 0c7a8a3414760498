package com.taobao.android.detail.sdk.request.o2o;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * The answer of the request as mtop hands it over: the payload in data.
 */
public class QueryO2ODataOutDo_ extends BaseOutDo {
    public QueryO2OData data;

    @Override
    public QueryO2OData getData() {
        return data;
    }

    public void setData(QueryO2OData data) {
        this.data = data;
    }
}
