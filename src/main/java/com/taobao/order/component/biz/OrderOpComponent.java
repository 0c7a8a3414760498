/*
 * Exposes a component's order operations by parsing its "fields" JSON into an OrderOpField once
 * and reading values and the extra objects from it. Every getter calls getOrderOpField first, and
 * that call fills the cached field each getter then reads.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

public class OrderOpComponent extends Component {

	private OrderOpField orderOpField;
	
	public OrderOpComponent() {
	}

	public OrderOpComponent(JSONObject component) {
		super(component);
	}

	public OrderOpField getOrderOpField() {
		if (orderOpField == null) {
			// A null parse is not cached and is retried on the next call. A non-null result is
			// kept, so later changes to mData are not picked up.
			orderOpField = mData.getObject("fields", OrderOpField.class);
		}
		return orderOpField; 
	}
	
	/**
	 * Operation codes in their JSON order. Null when "fields" or values is absent.
	 */
	public List<String> getOrderOperate() {
		return getOrderOpField() == null ? null : orderOpField.values;
	}
	
	/**
	 * extra and extraUrl stay raw JSONObjects, so callers read their keys directly.
	 */
	public JSONObject getExtraInfo() {
		return getOrderOpField() == null ? null : orderOpField.extra;
	}

	public JSONObject getExtraUrl() {
		return getOrderOpField() == null ? null : orderOpField.extraUrl;
	}

	public JSONObject getExtraStyle() {
		return getOrderOpField() == null ? null : orderOpField.extraStyle;
	}

	public JSONObject getExtraTarget() {
		return getOrderOpField() == null ? null : orderOpField.extraTarget;
	}

	/**
	 * The public field names must match the keys inside "fields" for fastjson to fill them.
	 */
	public static class OrderOpField{
		public List<String> values;
		public JSONObject extra;
		public JSONObject extraUrl;
		public JSONObject extraStyle;
		public JSONObject extraTarget;
	}

}
