/*
 * Reads coupon display fields from a JSON data object and supplies the selectable base class with
 * two hooks. parseOption builds a CouponOption from each option's JSON, and toKey keys an option
 * by its id.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.ArrayList;
import java.util.List;

public class CouponComponent extends SelectableComponent<CouponOption> {

	public CouponComponent(JSONObject data, TradeEngine aEngine) {
		super(data, aEngine);
	}

	public String getTitle() {
		return data.getString("title");
	}

	/**
	 * Returns null, not an empty list, when coupon is missing or empty.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<String> getCoupon() {

		final JSONArray coupon = data.getJSONArray("coupon");
		if (coupon == null || coupon.isEmpty()) {
			return null;
		}

		// Copies into a fresh list, so adding to or removing from the result leaves the underlying
		// array unchanged.
		List<String> result = new ArrayList();
		// Every element must be a string, or the loop throws ClassCastException.
		for (String tmp : (Iterable<String>) (Iterable) coupon) {
			result.add(tmp);
		}
		return result;
	}


	@Override
	protected String toKey(CouponOption option) {
		// Options are told apart by id alone, so two options that share an id give the same key.
		return option.getId();
	}

	@Override
	protected CouponOption parseOption(JSONObject json) {
		return new CouponOption(json);
	}

	public String getIcon() {
		return data.getString("icon");
	}

	public String getDetailIcon() {
		return data.getString("detailIcon");
	}

	public String getDetailTitle() {
		return data.getString("detailTitle");
	}

	/**
	 * Returned as the raw string with no parsing, so the caller formats the total.
	 */
	public String getTotalValue() {
		return data.getString("totalValue");
	}
}
