/*
 * Response model holding one DetailItemTO. getData returns it typed as Object, so callers cast,
 * and setData is the only way to fill the private field.
 */
package api.mtop.ju.model.ju.detail.getbyitemid;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.detail.DetailItemTO;

public class Response extends BaseNetResponse {

    private DetailItemTO data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(DetailItemTO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
