/*
 * Response for recommend-items; getData returns the RecommendData as is, and toString prints it.
 */
package api.mtop.ju.model.recommend.items;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse{
    public RecommendData data;

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Response{" + "data=" + data + '}';
    }
}
