/*
 * Response wrapper for the create-trade call: it holds a CreateOrderResult set through setData,
 * and getData hands it back typed as Object.
 */
package api.mtop.ju.model.trade.createtrade;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.trader.CreateOrderResult;

public class Response extends BaseNetResponse {

    private CreateOrderResult data;

    public void setData(CreateOrderResult data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }
}
