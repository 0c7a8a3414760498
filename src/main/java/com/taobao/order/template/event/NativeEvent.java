/*
 * Event whose non-reserved keys are passed on unchanged as a response map, along with the id of
 * the event to run next.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * native type event
 */
public class NativeEvent extends BaseEvent {
	
	private HashMap<String, Object> nativeResponse;
	private String nextEventId;	
	
	public NativeEvent() {
		super();
	}

	public HashMap<String, Object> getNativeResponse() {
		return nativeResponse;
	}
	
	@Override
	public void readFromJson(JSONObject event) {
		super.readFromJson(event);
		// Rebuilt on each read. Every key except eventType, params and nextEventId is copied with
		// its value as is, so an exception partway through leaves a partial map.
		nativeResponse = new HashMap<String, Object>();
		nextEventId = null;
		try {
			nextEventId = event.getString("nextEventId");
			Iterator<String> iterator = event.keySet().iterator();
			for (; iterator.hasNext();) {
				String key = iterator.next();
				if ("eventType".equals(key)
						|| "params".equals(key)
						|| "nextEventId".equals(key)) {
					continue;
				}
				Object obj = event.get(key);
				nativeResponse.put(key, obj);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getNextEventId() {
		return nextEventId;
	}
}
