/*
 * Response holder whose class the URL client passes to startRequest; onSuccess reads its data.
 */
package com.taobao.android.detail.sdk.request.isv;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryIsvUrlRequestResultOutDo_ extends BaseOutDo {

    private QueryIsvUrlRequestResult data;

    @Override
    public QueryIsvUrlRequestResult getData() {
        return data;
    }

    public void setData(QueryIsvUrlRequestResult data) {
        this.data = data;
    }
}
