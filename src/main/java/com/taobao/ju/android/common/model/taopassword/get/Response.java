/*
 * Response model for the get call; getData returns the parsed TaoPasswordModel, or null when none
 * was parsed, and toString embeds that model.
 */
package com.taobao.ju.android.common.model.taopassword.get;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public TaoPasswordModel data;

    @Override
    public Object getData() {
        return data != null ? data : null;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
