// Stand-in for the detail SDK's BaseTradeParams (outside code that nobody holds): the trade parameters of a buy or add-to-cart.
package com.taobao.android.detail.sdk.event.params;

import com.taobao.tao.newsku.NewSkuModel;
import java.util.Map;

public class BaseTradeParams extends SeckillParams {
    public BaseTradeParams(NewSkuModel.SkuTradeVO tradeVO, Map<String, String> exParams) {
        super(tradeVO, exParams);
    }
}
