/*
 * Response wrapper for the unread count call, holding a MsgCountModel in its public data field.
 * toString prints it under the label data, unlike the message list and delete responses, which use
 * model.
 */
package api.mtop.ju.model.wmc.use.queryMessageService.queryUnReadMessageCount;

import com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryUnReadMessageCount.MsgCountModel;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public MsgCountModel data;

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }

    /**
     * Always returns null; read the MsgCountModel from the public data field.
     */
    @Override
    public Object getData() {
        return null;
    }
}
