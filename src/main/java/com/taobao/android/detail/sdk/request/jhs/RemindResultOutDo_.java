/*
 * Typed holder the remind client passes to startRequest; onSuccess reads its data.
 */
package com.taobao.android.detail.sdk.request.jhs;

import mtopsdk.mtop.domain.BaseOutDo;

public class RemindResultOutDo_ extends BaseOutDo {

    private RemindResult data;

    @Override
    public RemindResult getData() {
        return data;
    }

    public void setData(RemindResult data) {
        this.data = data;
    }

}
