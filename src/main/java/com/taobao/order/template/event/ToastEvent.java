/*
 * Event that shows a short message, read from msg after the shared type and params.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

/**
 * toast type event
 */
public class ToastEvent extends BaseEvent {

	private String msg;
	
	public ToastEvent() {
		super();
	}
	
	@Override
	public void readFromJson(JSONObject event) {
		super.readFromJson(event);
		try {
			msg = event.getString("msg");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getMsg() {
		return msg;
	}
}
