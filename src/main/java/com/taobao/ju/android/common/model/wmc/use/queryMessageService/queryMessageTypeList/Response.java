/*
 * Holds the message-type list reply as MsgTypeData; getData returns that data field, and toString
 * prints it under the label model.
 */
package com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageTypeList;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.msgbox.MsgTypeData;

/**
 * 查询消息类型列表
 */
public class Response extends BaseNetResponse {
    public MsgTypeData data;

    @Override
    public String toString() {
        return "Response{model=" + data + "}";
    }

    @Override
    public Object getData() {
        return data;
    }
}
