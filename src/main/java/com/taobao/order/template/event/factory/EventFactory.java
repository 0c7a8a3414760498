/*
 * Creates the event subclass named by a JSON object's "eventType" and has it read the whole
 * object. url and nativeUrl both produce UrlEvent and differ only in the isH5 flag.
 */
package com.taobao.order.template.event.factory;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.template.event.AlertEvent;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.CurrentViewUrlEvent;
import com.taobao.order.template.event.EventType;
import com.taobao.order.template.event.MtopEvent;
import com.taobao.order.template.event.NativeEvent;
import com.taobao.order.template.event.ToastEvent;
import com.taobao.order.template.event.UrlEvent;

public class EventFactory {
	public static BaseEvent makeEvent(JSONObject json) {
		BaseEvent result = null;
		if (json != null) {
			try {
				String type = json.getString("eventType");
				EventType e = EventType.getEventType(type);
				// An unknown or missing type makes getEventType return null, and switching on null
				// throws a NullPointerException, which the catch turns into a null result.
				switch (e) {
				case URL:
					result = new UrlEvent(true);
					break;
				case NATIVEURL:
					result = new UrlEvent(false);
					break;
				case MTOP:
					result = new MtopEvent();
					break;
				case ALERT:
					result = new AlertEvent();
					break;
				case TOAST:
					result = new ToastEvent();
					break;
				case NATIVE:
					result = new NativeEvent();
					break;
				case CURRENT_VIEW_URL:
					result = new CurrentViewUrlEvent();
					break;
				default:
					break;
				}
				if (result != null) {
					result.readFromJson(json);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	

}
