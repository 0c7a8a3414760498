/*
 * Event that keeps its "nextEventId" and copies every other top-level JSON entry, except
 * "eventType" and "params", into the map returned as the native response.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Set;

public class NativeEvent extends BaseEvent{
	private HashMap<String,Object> nativeResponse;
	
	public HashMap<String, Object> getNativeResponse() {
		return nativeResponse;
	}
	private String nextEventId;
	
	@Override
	public void readFromJson(JSONObject json) {
		super.readFromJson(json);
		// A fresh map on each call keeps keys from earlier JSON out. Values are stored as json.get
		// returns them, without conversion.
		nativeResponse = new HashMap<String, Object>();
		nextEventId = null;
		try {
			nextEventId = json.getString("nextEventId");
			Set<String> keys = json.keySet();
			for (String key : keys) {
				if("eventType".equals(key) || "params".equals(key) || "nextEventId".equals(key)){
					continue;
				}
				nativeResponse.put(key, json.get(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public String getNextEventId() {
		return nextEventId;
	}

}
