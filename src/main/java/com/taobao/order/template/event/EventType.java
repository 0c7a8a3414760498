/*
 * Maps the event type strings found in template JSON to enum constants through a static lookup
 * table. free() can drop the table, and getEventType rebuilds it on its next call.
 */
package com.taobao.order.template.event;

import java.util.HashMap;

public enum EventType {
	URL(1, "url"),
	NATIVEURL(2, "nativeUrl"),
	MTOP(3, "mtop"),
	ALERT(5, "alert"),
	TOAST(6, "toast"),
	NATIVE(7, "native"),
	CURRENT_VIEW_URL(8, "currentViewUrl");
	
	private int index;
	private String value;
	
	/**
	 * Keyed by each constant's value string, such as "nativeUrl", not by the constant's name.
	 */
	private static HashMap<String,EventType> eventMap;
	
	static{
		eventMap = new HashMap<String,EventType>();
		
		for (EventType eventType : values()) {
			eventMap.put(eventType.value, eventType);
		}
        
	}
	

	private EventType(int index, String value){
		this.index = index;
		this.value = value;
	}
	
	public int getIndex(){
		return index;
	}
	
	private static void initEventMap(){
		for (EventType eventType : values()) {
			eventMap.put(eventType.value, eventType);
		}
	}
	
	public static EventType getEventType(String type){
		EventType ret = null;
		
		// Only null after free(); rebuilding here keeps lookups working after the table was
		// released.
		if(eventMap == null){
			eventMap = new HashMap<String,EventType>();
			initEventMap();
		}
		
		// Unknown strings and null give null, so callers must handle a missing type.
		if(eventMap.containsKey(type)){
			ret = eventMap.get(type);
		}
		
		return ret;
	}
	
	@Override
	public String toString(){
		return this.value;
	}
	
	public static void free(){
		if(eventMap != null){
			eventMap.clear();
			eventMap = null;
		}
	}
}
