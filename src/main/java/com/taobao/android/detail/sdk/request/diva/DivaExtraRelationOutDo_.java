/*
 * Response wrapper whose class the Diva client passes to startRequest; onSuccess reads the parsed
 * data field back out.
 */
package com.taobao.android.detail.sdk.request.diva;

import mtopsdk.mtop.domain.BaseOutDo;

public class DivaExtraRelationOutDo_ extends BaseOutDo {

    private DivaExtraRelation data;

    @Override
    public DivaExtraRelation getData() {
        return data;
    }

    public void setData(DivaExtraRelation data) {
        this.data = data;
    }
}
