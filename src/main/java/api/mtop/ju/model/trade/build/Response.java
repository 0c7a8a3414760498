/*
 * Response holding a MockBuildTradeResult. It matches the two BuildTradeResult responses in this
 * package except for the type of data.
 */
package api.mtop.ju.model.trade.build;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.trader.MockBuildTradeResult;

public class Response extends BaseNetResponse {
    private MockBuildTradeResult data;

    public void setData(MockBuildTradeResult data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }

}
