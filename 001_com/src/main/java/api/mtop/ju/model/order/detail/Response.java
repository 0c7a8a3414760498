package api.mtop.ju.model.order.detail;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.OrderDetailMO;

public class Response extends BaseNetResponse {

    public OrderDetailMO data;

    @Override
    public Object getData() {
        return data;
    }

}
