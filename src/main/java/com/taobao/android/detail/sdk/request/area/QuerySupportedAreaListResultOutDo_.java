/*
 * Response wrapper passed to startRequest by the plain client; onSuccess reads its data through
 * the narrowed getData return type.
 */
package com.taobao.android.detail.sdk.request.area;

import mtopsdk.mtop.domain.BaseOutDo;

public class QuerySupportedAreaListResultOutDo_ extends BaseOutDo {
    private QuerySupportedAreaListResult data;

    @Override
    public QuerySupportedAreaListResult getData() {
        return this.data;
    }

    public void setData(QuerySupportedAreaListResult data) {
        this.data = data;
    }

}
