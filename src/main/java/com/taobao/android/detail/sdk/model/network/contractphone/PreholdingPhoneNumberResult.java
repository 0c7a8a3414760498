/*
 * Typed mtop response wrapper whose getData returns the PreholdingPhoneNumber payload, which stays
 * null until setData is called.
 */
package com.taobao.android.detail.sdk.model.network.contractphone;

import mtopsdk.mtop.domain.BaseOutDo;

public class PreholdingPhoneNumberResult extends BaseOutDo {

    private PreholdingPhoneNumber data;

    @Override
    public PreholdingPhoneNumber getData() {
        return data;
    }

    public void setData(PreholdingPhoneNumber data) {
        this.data = data;
    }

}
