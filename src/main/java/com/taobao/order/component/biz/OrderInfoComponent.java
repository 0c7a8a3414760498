/*
 * Order information component: parses "fields" once into an OrderInfoField and exposes its label
 * list and whether the order is B2C.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 * 订单信息组件
 */
public class OrderInfoComponent extends Component {
	
	private OrderInfoField orderInfoField;
	
	public OrderInfoComponent(JSONObject component) {
		super(component);
	}
	
	public OrderInfoField getOrderInfoField() {
		if (orderInfoField == null) {
			orderInfoField = mData.getObject("fields", OrderInfoField.class);
		}
		return orderInfoField;
	}
	
	public List<PayDesc> getExtraPayInfos() {
		// The JSON key is "labels", returned here under the extra-pay-info name; null when
		// "fields" is absent.
		return (getOrderInfoField() == null) ? null : orderInfoField.labels;
	}

	public boolean isB2C() {
		// False when "fields" is absent or the flag is missing.
		return getOrderInfoField() == null ? false : orderInfoField.isB2C;
	}

	
	public static class OrderInfoField{
		public List<PayDesc> labels;
		public boolean isB2C;
	}

	
	
	
}
