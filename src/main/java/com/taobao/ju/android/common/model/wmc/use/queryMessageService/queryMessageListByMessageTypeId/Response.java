/*
 * Carries the MsgData body of the message-list query in data; toString prints that body under the
 * label model.
 */
package com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.msgbox.MsgData;

/**
 * 维格消息盒子网络响应
 */
public class Response extends BaseNetResponse {
    public MsgData data;

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public String toString() {
        return "Response{model=" + data + "}";
    }
}
