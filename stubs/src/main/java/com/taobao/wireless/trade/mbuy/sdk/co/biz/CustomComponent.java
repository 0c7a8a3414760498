// Stand-in for the checkout engine's CustomComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz, in no part): a block
// whose panel the older kit loader opens (event 1011); fields {title, desc}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class CustomComponent extends Component {

    public CustomComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getDesc() {
        return fields.getString("desc");
    }
}
