/*
 * Builds the event subclass named by a JSON object's eventType and fills it from that same object.
 */
package com.taobao.order.template.event.helper;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.template.event.AlertEvent;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.CurrentViewUrlEvent;
import com.taobao.order.template.event.EventType;
import com.taobao.order.template.event.MtopEvent;
import com.taobao.order.template.event.NativeEvent;
import com.taobao.order.template.event.ToastEvent;
import com.taobao.order.template.event.UrlEvent;

/**
 * generate event type by input JSONObject
 */
public class EventFactory {
	public EventFactory() {
	}	
	
	/**
	 * URL and NATIVEURL both give a UrlEvent, told apart by its isH5 flag. Types without a case
	 * yield null, as does a null object. An exception is printed and returns whatever event was
	 * made by then, possibly already filled.
	 */
	public static BaseEvent makeEvent(JSONObject json) {
		if (json == null) return null;
		BaseEvent event = null;
		try {
			String eventType = json.getString("eventType");
			switch (EventType.getEventType(eventType)) {
			case URL:
				event = new UrlEvent(true);
				break;
			case NATIVEURL:
				event = new UrlEvent(false);
				break;
			case MTOP:
				event = new MtopEvent();
				break;
			case ALERT:
				event = new AlertEvent();
				break;
			case TOAST:
				event = new ToastEvent();
				break;
			case NATIVE:
				event = new NativeEvent();
				break;
			case CURRENT_VIEW_URL:
				event = new CurrentViewUrlEvent();
				break;
			default:
				break;
			}
			if (null != event) {
				event.readFromJson(json);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return event;
	}
}
