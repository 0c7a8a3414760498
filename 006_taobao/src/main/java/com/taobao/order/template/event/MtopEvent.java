/*
 * Event that adds an "api" name and a "v" string from its JSON to the base data. Both are reset
 * first, so a failed read leaves them null.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

public class MtopEvent extends BaseEvent{
	
	
	
	@Override
	public void readFromJson(JSONObject json) {
		super.readFromJson(json);
		v = null;
		api = null;
		try {
			v = json.getString("v");
			api = json.getString("api");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	private String v;
	public String getV() {
		return v;
	}

	private String api;
	public String getApi() {
		return api;
	}

}
