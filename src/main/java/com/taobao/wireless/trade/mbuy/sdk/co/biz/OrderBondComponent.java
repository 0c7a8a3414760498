/*
 * Exposes the quantity string held in a component's JSON data and appends it to the base string
 * form for logging or display.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class OrderBondComponent extends Component {
	
    public OrderBondComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    /**
     * Returns the raw string from data, or null when the key is absent.
     */
    public String getQuantity() {
        return data.getString("quantity");
    }

    @Override
    public String toString() {
        // An absent quantity prints as null here rather than failing.
        return super.toString()
                + " - OrderBondComponent [quantity=" + this.getQuantity()
                + "]";
    }

}
