/*
 * Response wrapper that selectNum2 replies are parsed into; getData returns the typed data field.
 */
package com.taobao.android.detail.sdk.request.contractphone;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryContractPhoneNumberRequestResultOutDo_ extends BaseOutDo {

    public QueryContractPhoneNumberRequestResult data;

    @Override
    public Object getData() {
        return data;
    }

}
