package api.mtop.ju.model.wmc.use.queryMessageService.queryUnReadMessageCount;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public UnReadCount data;

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }

    /**
     * Always returns null; read the UnReadCount from the public data field.
     */
    @Override
    public Object getData() {
        return null;
    }
}
