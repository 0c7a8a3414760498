/*
 * Exposes an order's price, seller id, type, order id and two boolean flags, each read from the
 * inherited fields on every call.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class OrderComponent extends Component {

	public OrderComponent(JSONObject fields) {
		super(fields);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public long getPrice() 		   { return fields.getLongValue("price"); }
	public long getSellerId() 	   { return fields.getLongValue("sellerId"); }
	/**
	 * The order type is stored under the key "type", not "orderType".
	 */
	public String getOrderType() { return fields.getString("type"); }
	public String getOrderId() 	   { return fields.getString("orderId"); }
	/**
	 * Both flags read false when their key is missing, just as the numeric getters read 0.
	 */
	public boolean getIsRelationItem() 	   { return fields.getBooleanValue("isRelationItem"); }
	public boolean getRejectFavor() 	   { return fields.getBooleanValue("rejectFavor"); }
	
	@Override
	public String toString() {
		// The labels for the two flags repeat the getter names, so they differ in style from the
		// other keys.
		return super.toString() + " - OrderComponent [price=" + getPrice()
				+ ",sellerId=" + getSellerId()
				+ ",orderType=" + getOrderType()
				+ ",orderId=" + getOrderId() 
				+ ",getIsRelationItem=" + getIsRelationItem()
				+ ",getRejectFavor=" + getRejectFavor()+ "]";
	}

}
