// Stand-in for the checkout engine's RootComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.RootComponent): the block
// at the root of the answer's structure (the whole order page).
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class RootComponent extends Component {

    public RootComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    /** Whether the page reports its errors with the order's data (fields "openFrontTrace"). */
    public boolean isOpenFrontTrace() {
        return fields.getBooleanValue("openFrontTrace");
    }

    public String getJoinId() {
        return fields.getString("joinId");
    }
}
