// Stand-in for the checkout engine's ButtonComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.ButtonComponent): a button whose taps are counted (fields {clickCount}).
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class ButtonComponent extends Component {

    public ButtonComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public int getBtnClickCount() {
        return fields.getIntValue("clickCount");
    }

    public void setBtnClickCount(int count) {
        fields.put("clickCount", count);
    }
}
