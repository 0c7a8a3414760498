/*
 * Turns the "icons" array in the inherited component fields into IconInfo wrappers. getIcons
 * builds a new list from the array on every call, and toString calls it again, so the output
 * always matches the current JSON.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.ArrayList;
import java.util.List;

public class IconComponent extends Component {

	public IconComponent(JSONObject fields) {
		super(fields);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public List<IconInfo> getIcons() {
		List<IconInfo> icons = new ArrayList<IconInfo>();

		JSONArray iconArr = fields.getJSONArray("icons");
		// A missing or empty array gives an empty list, never null.
		if (iconArr != null && !iconArr.isEmpty()) {
			for (Object o : iconArr) {
				// A non-object entry fails the cast, and the catch drops it, so the list can be
				// shorter than the array while keeping the remaining order.
				try {
					if (o != null) {
						IconInfo data = new IconInfo((JSONObject) o);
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
		return super.toString() + " - IconComponent [icons=" + getIcons() + "]";
	}

}
