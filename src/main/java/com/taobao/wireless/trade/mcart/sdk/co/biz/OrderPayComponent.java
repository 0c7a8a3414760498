/*
 * Reads an order-level price and its display title from the inherited fields. A missing price
 * reads as 0 and a missing title as null.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class OrderPayComponent extends Component {

	public OrderPayComponent(JSONObject fields) {
		super(fields);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public long getPrice() 		   { return fields.getLongValue("price"); }
	public String getPriceTitle()	{ return fields.getString("priceTitle"); }

	@Override
	public String toString() {
		return super.toString() + " - OrderPayComponent [price=" + getPrice()
				+ ",priceTitle=" + getPriceTitle() + "]";
	}

}
