/*
 * Response variant holding a BuildTradeResultNew. setData fills the private field and getData
 * returns it as an Object, so callers cast.
 */
package api.mtop.ju.model.trade.build;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.trader.BuildTradeResultNew;

public class BuildTradeResultNewResponse extends BaseNetResponse {

    private BuildTradeResultNew data;

    public void setData(BuildTradeResultNew data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }
}
