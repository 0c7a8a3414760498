/*
 * Holds an alert event's title, message and the id of the event to run after it. readFromJson
 * fills them after the shared type and params, and a failed read is printed and leaves the rest as
 * they were.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

/**
 * alert type event
 */
public class AlertEvent extends BaseEvent {
	
	private String nextEventId;
	private String title;
	private String msg;
	
	public AlertEvent() {
		super();
	}
	
	@Override
	public void readFromJson(JSONObject event) {
		super.readFromJson(event);
		try {
			nextEventId = event.getString("nextEventId");
			msg = event.getString("msg");
			title = event.getString("title");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getNextEventId() {
		return nextEventId;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getMsg() {
		return msg;
	}
}
