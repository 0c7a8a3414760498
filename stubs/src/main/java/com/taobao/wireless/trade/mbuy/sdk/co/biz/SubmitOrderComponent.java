// Stand-in for the checkout engine's submit-order component (com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent):
// the engine makes it for the "submitOrder" block; its title, price and currency are AbstractComponent's (the name the
// kit's newest generation reads), and the confirm button's colours are its fields' "textStyle".
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle2;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class SubmitOrderComponent extends AbstractComponent {

    public SubmitOrderComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    /** The button's colours, or null when the answer gives none. */
    public TextStyle2 getTextStyle() {
        JSONObject css = fields.getJSONObject("textStyle");
        return css == null ? null : new TextStyle2(css);
    }
}
