/*
 * Carries a HudongResult as the response payload via getData, and toString prints it as
 * Response{data=...}.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {


    @Override
    public Object getData() {
        return data;
    }


    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }

    public HudongResult data;
}
