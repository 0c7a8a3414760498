/*
 * Event naming an mtop api and its version, read after the shared type and params.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

/**
 * mtop type event
 */
public class MtopEvent extends BaseEvent {
	//String type
	private String v;
	//String type
	private String api;

	public MtopEvent() {
		super();
	}
	
	@Override
	public void readFromJson(JSONObject event) {
		super.readFromJson(event);
		// Cleared first so that a failed read leaves null rather than values from an earlier read.
		v = null;
		api = null;
		try {
			v = event.getString("v");
			api = event.getString("api");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getV() {
		return v;
	}

	public String getApi() {
		return api;
	}
}
