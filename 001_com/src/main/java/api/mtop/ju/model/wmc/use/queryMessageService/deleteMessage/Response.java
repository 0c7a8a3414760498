package api.mtop.ju.model.wmc.use.queryMessageService.deleteMessage;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public DeleteResult data;

    @Override
    public String toString() {
        return "Response{" +
                "model=" + data +
                '}';
    }

    /**
     * Always returns null; read the DeleteResult from the public data field.
     */
    @Override
    public Object getData() {
        return null;
    }
}
