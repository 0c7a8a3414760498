/*
 * Wraps JSON data that carries a title and adds that title to the base string form.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class InvalidGroupComponent extends Component {

	public InvalidGroupComponent(JSONObject data, TradeEngine engine) {
		super(data, engine);
	}

	public String getTitle() {
		return data.getString("title");
	}
	
	@Override
	public String toString() {
		// Appends the title to the base description; a missing title prints as null.
		return super.toString()
				+ " - InvalidGroupComponent [title=" + getTitle()
				+ "]";
	}
}
