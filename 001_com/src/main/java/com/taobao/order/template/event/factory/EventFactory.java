/*
 * Builds a concrete event from a JSON description. The "eventType" string is mapped through
 * EventType.getEventType, the matching event class is created, and that object then fills itself
 * from the same JSON through readFromJson. Null input or a type with no case yields null.
 * Exceptions are printed, not thrown.
 */
package com.taobao.order.template.event.factory;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.template.event.AlertEvent;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.EventType;
import com.taobao.order.template.event.H5UrlEvent;
import com.taobao.order.template.event.MtopEvent;
import com.taobao.order.template.event.NativeEvent;
import com.taobao.order.template.event.ToastEvent;
import com.taobao.order.template.event.UrlEvent;

public class EventFactory {
	public EventFactory(){}
	
	public static BaseEvent makeEvent(JSONObject eventJSONObject){
		BaseEvent event = null;
		if(eventJSONObject != null){
			try {
				String eventType = eventJSONObject.getString("eventType");
				EventType type = EventType.getEventType(eventType);
				// If getEventType gives null, this switch throws NullPointerException, which the
				// catch below absorbs, so null is returned.
				switch(type){
					case URL : event = new H5UrlEvent(true); break;
					case NATIVEURL : event = new H5UrlEvent(false); break;
					case CURRENT_VIEW_URL : event = new UrlEvent(); break;
					case MTOP : event = new MtopEvent(); break;
					case ALERT : event = new AlertEvent(); break;
					case TOAST : event = new ToastEvent(); break;
					case NATIVE : event = new NativeEvent(); break;
				}
				if(event != null){
					event.readFromJson(eventJSONObject);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		return event;
	}
}
