/*
 * Exposes an item's ids, its validity flag and its reason from the JSON data, and toString lists
 * these values after the base description.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class ItemComponent extends Component {

	public ItemComponent(JSONObject data, TradeEngine engine) {
		super(data, engine);
	}

	public String getItemId() {
		return data.getString("itemId");
	}
	
	public String getSkuId() {
		return data.getString("skuId");
	}
	
	public String getCartId() {
		return data.getString("cartId");
	}
	
	public boolean isValid() {
		Boolean flag = data.getBoolean("valid");
		// A missing valid key counts as valid, so only an explicit false makes the item invalid.
		return flag != null ? flag : true;
	}

	public String getReason() {
		return data.getString("reason");
	}
	
	@Override
	public String toString() {
		// Each field is read again through its getter, so an absent id prints as null.
		return super.toString()
				+ " - ItemComponent [itemId=" + getItemId()
				+ ", skuId=" + getSkuId()
				+ ", cartId=" + getCartId()
				+ ", valid=" + isValid()
				+ "]";
	}
}
