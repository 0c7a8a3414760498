/*
 * Request parameters for the coupon list call, turned into a string map by toMap.
 */
package com.taobao.ju.android.detail.model.coupon;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class CouponInfoListParams implements MtopRequestParams {
	public String from;
	public String ttid;
	public String itemId;
	public String sellerId;
	public String sellerType;
	@Override
	public HashMap<String, String> toMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ttid", ttid);
		map.put("itemId", itemId);
		map.put("sellerId", sellerId);
		// from defaults to "detail" and is replaced only by a non-empty value; sellerType is added
		// only when non-empty, while ttid, itemId and sellerId are always put, even when null.
		map.put("from","detail");
		if(from != null && !"".equals(from)){
			map.put("from", from);
		}
		if(sellerType != null && !"".equals(sellerType)){
			map.put("sellerType", sellerType);
		}

		return map;

	}
}
