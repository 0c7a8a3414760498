/*
 * Response wrapper that preUseNum2 replies are parsed into; getData returns the typed data field.
 */
package com.taobao.android.detail.sdk.request.contractphone;

import mtopsdk.mtop.domain.BaseOutDo;

public class PreholdingPhoneNumberRequestResultOutDo_ extends BaseOutDo {

    public PreholdingPhoneNumberRequestResult data;

    @Override
    public Object getData() {
        return data;
    }

}
