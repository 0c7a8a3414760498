/*
 * Reads a group title and a list of coupon titles from the inherited component fields. getCoupon
 * copies the "coupon" JSON array into a new String array on each call, so changing the returned
 * array never touches the fields.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemGroupComponent extends Component {

	public ItemGroupComponent(JSONObject fields) {
		super(fields);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public String getTitle() {
		return fields.getString("title");
	}

	public String[] getCoupon() {
		List<String> couponTitles = new ArrayList<String>();
		
		JSONArray couponArr = fields.getJSONArray("coupon");
		// A missing or empty array gives a zero-length array rather than null.
		if (couponArr != null && !couponArr.isEmpty()) {
			for (Object o : couponArr) {
				// Null entries are skipped, and a non-string entry fails the cast and is
				// swallowed. For example ["A", 5, null, "B"] yields {"A", "B"}.
				try {
					if (o != null) {
						couponTitles.add((String)o);
					}
				} catch (Throwable t) {
				}
			}
		}
		
		return couponTitles.toArray(new String[couponTitles.size()]);
	}

	@Override
	public String toString() {
		return super.toString() + " - ItemGroupComponent [title=" + getTitle() + ",coupon=" + Arrays.toString(getCoupon()) + "]";
	}

}
