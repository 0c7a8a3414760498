/*
 * Read-only view of one goods item's JSON data, returning its title, price, original price and
 * image URL as strings straight from the data map, with null when a key is absent.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

/**
 * GoodsItemComponent
 * 
 */
public class GoodsItemComponent extends Component {

	public GoodsItemComponent(JSONObject data, TradeEngine aEngine) {
		super(data, aEngine);
	}

	public String getTitle() {
		return data.getString("title");
	}

	public String getPrice() {
		return data.getString("price");
	}

	public String getOriginPrice() {
		return data.getString("originPrice");
	}

	public String getImgUrl() {
		return data.getString("imgUrl");
	}

}
