/*
 * Holds an alert event read from JSON: after the base type and params, it reads a title, a
 * message, the id of a follow-up event and two buttons, each built by AlertButton from its own
 * nested object.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

public class AlertEvent extends BaseEvent {
	private String nextEventId;
	private String title;
	private String msg;
	private AlertButton left;
	private AlertButton right;

	@Override
	public void readFromJson(JSONObject json) {
		super.readFromJson(json);
		try {
			nextEventId = json.getString("nextEventId");
			msg = json.getString("msg");
			title = json.getString("title");
			left = AlertButton.readFromJson(json.getJSONObject("left"));
			right = AlertButton.readFromJson(json.getJSONObject("right"));
		} catch (Exception e) {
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

	public AlertButton getLeft() {
		return left;
	}

	public AlertButton getRight() {
		return right;
	}

	

	public static class AlertButton {
		public String text;
		public String color;
		public String url;

		/**
		 * If the nested object is absent, the null json makes the first getString throw, which is
		 * caught, so a button with null text, color and url is still returned.
		 */
		public static AlertButton readFromJson(JSONObject json) {
			AlertButton ab = new AlertButton();
			try {
				ab.text = json.getString("text");
				ab.color = json.getString("color");
				ab.url = json.getString("url");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ab;
		}
	}
	
}
