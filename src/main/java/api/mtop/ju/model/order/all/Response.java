/*
 * Response whose getData returns the OrderListData field as an Object, so callers cast.
 */
package api.mtop.ju.model.order.all;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public OrderListData data;

    @Override
    public Object getData() {
        return data;
    }
}
