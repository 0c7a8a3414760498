/*
 * Message list response; toString labels its MsgData as model.
 */
package api.mtop.ju.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.msgbox.MsgData;

public class Response extends BaseNetResponse {

    public MsgData data;


    @Override
    public String toString() {
        return "Response{" +
                "model=" + data +
                '}';
    }

    /**
     * Always returns null, so callers read the MsgData from the public data field.
     */
    @Override
    public Object getData() {
        return null;
    }
}
