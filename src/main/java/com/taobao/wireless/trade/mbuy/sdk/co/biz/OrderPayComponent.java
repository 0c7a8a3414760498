/*
 * Exposes an order's payment line: price, quantity and description type straight from the data,
 * the weight formatted from the raw number, and the currency symbol taken from the engine rather
 * than from this component's data.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

/**
 * OrderPayComponent
 * 
 */
public class OrderPayComponent extends Component {

    public OrderPayComponent(JSONObject data, TradeEngine aEngine) {
        super(data, aEngine);
    }
    
    public String getCurrencySymbol() {
    	// Reads the engine-wide symbol, which JoinIdComponent sets.
    	return engine.getCurrencySymbol();
    }

    public String getPrice() {
        return data.getString("price");
    }

    public String getQuantity() {
        return data.getString("quantity");
    }

    public String getWeight() {
        final double doubleValue = data.getDoubleValue("weight");
        // The raw weight is divided by 1000 and shown with three decimals, e.g. 1500 gives
        // "1.500"; zero, negative or missing weight gives null.
        return doubleValue > 0 ? String.format("%.3f", doubleValue / 1000) : null;
    }
    public String getDescType(){
    	return data.getString("descType");
    }

    @Override
    public String toString() {
        return super.toString() + " - OrderPayComponent [price=" + getPrice() + ", quantity=" + getQuantity()
                + "weight=" + getWeight() + "]";
    }

}
