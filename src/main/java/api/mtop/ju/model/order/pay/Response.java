/*
 * Response for the pay call. getData is narrowed to PayOrderMO, and the public data field also has
 * a setter.
 */
package api.mtop.ju.model.order.pay;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.order.PayOrderMO;

public class Response extends BaseNetResponse {
    public PayOrderMO data;

    @Override
    public PayOrderMO getData() {
        return data;
    }

    public void setData(PayOrderMO data) {
        this.data = data;
    }
}
