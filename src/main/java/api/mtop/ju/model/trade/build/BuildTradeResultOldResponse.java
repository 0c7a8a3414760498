/*
 * Response variant holding a BuildTradeResultOld. setData fills the private field and getData
 * returns it as an Object, so callers cast.
 */
package api.mtop.ju.model.trade.build;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.trader.BuildTradeResultOld;

public class BuildTradeResultOldResponse extends BaseNetResponse {

    private BuildTradeResultOld data;

    public void setData(BuildTradeResultOld data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }
}
