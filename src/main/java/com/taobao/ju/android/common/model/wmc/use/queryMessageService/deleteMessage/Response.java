/*
 * Wraps the delete-message reply: data holds the DeleteMsgResult, and toString prints it under the
 * label model.
 */
package com.taobao.ju.android.common.model.wmc.use.queryMessageService.deleteMessage;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public DeleteMsgResult data;

    @Override
    public String toString() {
        return "Response{model=" + data + "}";
    }

    @Override
    public Object getData() {
        return null;
    }
}
