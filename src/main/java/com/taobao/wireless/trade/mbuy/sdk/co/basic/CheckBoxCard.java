/*
 * Builds CheckBoxItem entries from the cells array of the card JSON kept by Card, copying each
 * cell's displayTitle, realValue and child strings.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxCard extends Card {

	public CheckBoxCard(JSONObject cardJson) {
		super(cardJson);
	}

	@Override
	public List<CheckBoxItem> getCheckBoxItems() {
		JSONArray json = this.json.getJSONArray("cells"); 
		// Returns null when cells is missing or empty, but an empty list when cells exist and
		// every one is filtered out.
		List<CheckBoxItem> list=null;
		if(json != null && json.size() > 0){
			int size = json.size();
			list = new ArrayList<CheckBoxItem>(size);
			for (int i = 0; i < size; i++) {
				JSONObject indexJson = json.getJSONObject(i);
				String displayTitle = indexJson.getString("displayTitle");
				String realValue = indexJson.getString("realValue");
				String child = indexJson.getString("child");
				// A cell without displayTitle or realValue is skipped; child may stay null.
				if(!TextUtils.isEmpty(displayTitle) && !TextUtils.isEmpty(realValue)){
					CheckBoxItem item = new CheckBoxItem();
					item.setDisplayTitle(displayTitle);
					item.setRealValue(realValue);
					item.setChild(child);
					list.add(item);
				}
			}
		}
		return list;
	}
}
