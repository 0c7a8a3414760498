/*
 * Typed holder the endorsement client names in startRequest; its data field reaches the listener.
 */
package com.taobao.android.detail.sdk.request.endorsement;

import mtopsdk.mtop.domain.BaseOutDo;

public class EndorsementResultOutDo_ extends BaseOutDo {

    private EndorsementResult data;

    @Override
    public EndorsementResult getData() {
        return data;
    }

    public void setData(EndorsementResult data) {
        this.data = data;
    }

}
