/*
 * Event carrying only a "msg" text, read after the base type and params; a missing key leaves it
 * null.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

public class ToastEvent extends BaseEvent {
	private String msg;

	public String getMsg() {
		return msg;
	}

	@Override
	public void readFromJson(JSONObject json) {
		super.readFromJson(json);
		try {
			msg = json.getString("msg");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
