/*
 * Response model for posting feedback, whose payload is one boolean flag returned by getData.
 */
package api.mtop.ju.model.ju.feedback.post;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    private Result data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    /**
     * The result field holds the flag the server sends back.
     */
    public static class Result {
        public boolean result;
    }
}
