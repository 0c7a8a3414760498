package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.ArrayList;
import java.util.List;

public class CouponComponent extends Component {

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

		List<String> result = new ArrayList();
		// Every element must be a string, or the loop throws ClassCastException.
		for (String tmp : (Iterable<String>) coupon) {
			result.add(tmp);
		}
		return result;
	}

}
