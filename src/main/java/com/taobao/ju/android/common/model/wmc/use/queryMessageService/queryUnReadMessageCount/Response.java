/*
 * Wraps the unread-count reply, keeping the MsgCountModel body in data and printing it from
 * toString.
 */
package com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryUnReadMessageCount;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public MsgCountModel data;

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public String toString() {
        return "Response{data=" + data + "}";
    }
}
