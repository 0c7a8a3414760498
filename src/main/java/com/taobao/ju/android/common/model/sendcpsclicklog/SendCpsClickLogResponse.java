/*
 * Wraps the data returned after a CPS click log is sent and returns it directly from getData.
 */
package com.taobao.ju.android.common.model.sendcpsclicklog;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class SendCpsClickLogResponse extends BaseNetResponse {
    public SendCpsClickLogResponseData data;

    @Override
    public SendCpsClickLogResponseData getData() {
        return data;
    }
}
