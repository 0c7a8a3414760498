/*
 * Lists the supported event kinds, each with a numeric index and the string used as "eventType" in
 * template JSON. getEventType maps that string back to a constant through a static table filled at
 * class load.
 */
package com.taobao.order.template.event;

import java.util.HashMap;

public enum EventType {
	URL(1,"url"),NATIVEURL(2,"nativeUrl"),MTOP(3,"mtop"),ALERT(5,"alert"),TOAST(6,"toast"),NATIVE(7,"native"),CURRENT_VIEW_URL(8, "currentViewUrl");
	private int index;
	private String value;
	private static HashMap<String,EventType> eventMap = new HashMap<String, EventType>();
	static{
		EventType[] eventTypes = EventType.values();
		for (EventType et : eventTypes) {
			eventMap.put(et.value, et);
		}
	}
	private EventType(int index,String s){
		this.index = index;
		this.value = s;
	}
	public int getIndex() {
		return index;
	}
	private static void initEventMap(){
		EventType[] eventTypes = EventType.values();
		for (EventType et : eventTypes) {
			eventMap.put(et.value, et);
		}
	}
	/**
	 * Returns null for an unknown or null string. After free() the table is null, and the next
	 * call rebuilds it from values().
	 */
	public static EventType getEventType(String str){
		if(eventMap == null){
			eventMap = new HashMap<String, EventType>();
			initEventMap();
		}
		EventType result = null;
		if(eventMap.containsKey(str)){
			result = eventMap.get(str);
		}
		return result;
	}
	public static void free(){
		if(eventMap != null){
			eventMap.clear();
			eventMap = null;
		}
	}
	@Override
	public String toString() {
		return this.value;
	}
}
