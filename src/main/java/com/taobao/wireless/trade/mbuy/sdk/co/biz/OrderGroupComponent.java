/*
 * Exposes an order group's title and the image of its nested icon object. toString appends both
 * values to the base description for logging.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

/**
 * OrderGroupComponent
 * 
 */
public class OrderGroupComponent extends Component {

	public OrderGroupComponent(JSONObject data, TradeEngine aEngine) {
		super(data, aEngine);
	}

	public String getTitle() {
		return data.getString("title");
	}

	public String getIcon() {
		final JSONObject icon = data.getJSONObject("icon");
		// A missing icon object gives null instead of a NullPointerException.
		return icon != null ? icon.getString("image") : null;
	}
	
    @Override
    public String toString() {
        return super.toString() + " - OrderGroupComponent [title=" + getTitle() + ", icon=" + getIcon() + "]";
    }

}
