/*
 * Envelope for the channel-context query; getData and toString expose the ChannelContext.
 */
package com.taobao.ju.android.common.model.queryChannelContext;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public ChannelContext data;

    @Override
    public Object getData() {
        // Both branches return data, so a missing body yields null.
        if(data != null) {
            return data;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
