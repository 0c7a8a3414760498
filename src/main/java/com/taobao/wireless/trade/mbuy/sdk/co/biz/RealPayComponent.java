/*
 * Exposes the actual payable amount: price, quantity and price description straight from the data,
 * plus the currency symbol from the engine. toString appends price and quantity for logging.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

/**
 * RealPayComponent
 * 
 */
public class RealPayComponent extends Component {

    public RealPayComponent(JSONObject data, TradeEngine aEngine) {
        super(data, aEngine);
    }
    
    public String getCurrencySymbol() {
    	// Uses the engine-wide symbol rather than a value in this component's data.
    	return engine.getCurrencySymbol();
    }

    public String getPrice() {
        return data.getString("price");
    }

    public String getQuantity() {
        return data.getString("quantity");
    }

	public String getPriceDesc() {
		return data.getString("priceDesc");
	}

	@Override
	public String toString() {
		return super.toString() + " - RealPayComponent [price=" + getPrice()
				+ ", quantity=" + getQuantity() + "]";
	}

}
