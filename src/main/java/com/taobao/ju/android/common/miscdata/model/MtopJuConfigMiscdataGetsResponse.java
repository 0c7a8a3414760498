/*
 * Response wrapper for the misc-data gets call; getData narrows the base return type to the parsed
 * data field.
 */
package com.taobao.ju.android.common.miscdata.model;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class MtopJuConfigMiscdataGetsResponse extends BaseNetResponse {
    @Override
    public MtopJuConfigMiscdataGetsResponseData getData() {
        return data;
    }

    public MtopJuConfigMiscdataGetsResponseData data;
}
