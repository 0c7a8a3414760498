// Stand-in for the checkout engine's BridgeComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent): a link to a page with its title, subtitle, icon and desc.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class BridgeComponent extends BasicComponent {

    public BridgeComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getSubtitle() {
        return fields.getString("subtitle");
    }

    public String getIcon() {
        return fields.getString("icon");
    }

    public String getDesc() {
        return fields.getString("desc");
    }
}
