/*
 * Response wrapper passed to startRequest by the c client; onSuccess reads its data through the
 * narrowed getData return type.
 */
package com.taobao.android.detail.sdk.request.area;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryCSupportedAreaListResultOutDo_ extends BaseOutDo {
    private QueryCSupportedAreaListResult data;

    @Override
    public QueryCSupportedAreaListResult getData() {
        return this.data;
    }

    public void setData(QueryCSupportedAreaListResult data) {
        this.data = data;
    }

}
