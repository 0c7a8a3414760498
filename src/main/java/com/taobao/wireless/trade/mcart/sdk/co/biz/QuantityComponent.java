/*
 * Reads a quantity, its limits and an editable flag from the inherited fields. Unlike the other
 * component classes here, it also writes back: setQuantity stores the new value in the same fields
 * object. Later getQuantity calls, and any other holder of that object, then see the new value.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class QuantityComponent extends Component {

	public QuantityComponent(JSONObject fields) {
		super(fields);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public long getQuantity() 		{ return fields.getLongValue("quantity"); }
	/**
	 * The value is stored as given. min, max and multiple are not consulted here.
	 */
	public void setQuantity(long quantity) { fields.put("quantity", quantity); }
	/**
	 * max is read as a long but min and multiple as ints. A missing key gives 0 for each.
	 */
	public long getMax() 			{ return fields.getLongValue("max"); }
	public int getMin() 			{ return fields.getIntValue("min"); }
	public int getMultiple() 		{ return fields.getIntValue("multiple"); }
	public String getTitle()		{ return fields.getString("title"); }
	public boolean isEditable()		{ return fields.getBooleanValue("editable"); }
	
	@Override
	public String toString() {
		return super.toString() + " - QuantityComponent [quantity=" + getQuantity()
				+ ",max=" + getMax()
				+ ",min=" + getMin()
				+ ",multiple=" + getMultiple() 
				+ ",title=" + getTitle() + "]";
	}

}
