/*
 * Response wrapper for the deleteMessage call, carrying a DeleteMsgResult in its public data
 * field. toString prints that field under the label model rather than data.
 */
package api.mtop.ju.model.wmc.use.queryMessageService.deleteMessage;

import com.taobao.ju.android.common.model.wmc.use.queryMessageService.deleteMessage.DeleteMsgResult;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public DeleteMsgResult data;

    @Override
    public String toString() {
        return "Response{" +
                "model=" + data +
                '}';
    }

    /**
     * Always returns null; read the DeleteMsgResult from the public data field.
     */
    @Override
    public Object getData() {
        return null;
    }
}
