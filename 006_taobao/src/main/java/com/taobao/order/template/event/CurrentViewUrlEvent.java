/*
 * Event that, besides the base type and params, keeps only the raw "url" string from its JSON,
 * without placeholder or parameter assembly.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

public class CurrentViewUrlEvent extends BaseEvent {
	public String url;
	@Override
	public void readFromJson(JSONObject json) {
		super.readFromJson(json);
		try {
			url = json.getString("url");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
