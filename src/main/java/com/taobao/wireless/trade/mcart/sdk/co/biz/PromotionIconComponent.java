/*
 * Turns the "iconList" array of the inherited fields into Icon wrappers, re-reading the array on
 * every getIconList call. toString therefore prints the icons as they currently stand in the JSON.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.ArrayList;
import java.util.List;

public class PromotionIconComponent extends Component {

	public PromotionIconComponent(JSONObject fields) {
		super(fields);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public List<Icon> getIconList() {
		List<Icon> icons = new ArrayList<Icon>();

		JSONArray iconsArr = fields.getJSONArray("iconList");
		// A missing or empty "iconList" returns an empty list.
		if (iconsArr != null && !iconsArr.isEmpty()) {
			for (Object o : iconsArr) {
				// Null entries are passed over. Entries that fail the JSONObject cast are dropped
				// by the catch, so the output may hold fewer icons than the array.
				try {
					if (o != null) {
						Icon data = new Icon((JSONObject) o);
						icons.add(data);
					}
				} catch (Throwable t) {
				}
			}
		}
		
		return icons;
	}

	@Override
	public String toString() {
		return super.toString() + " - PromotionIconComponent [iconList=" + getIconList() + "]";
	}

}
