/*
 * Holds a template's version and its named events. parseTemplate reads "v" and the "templates"
 * object, and setTemplates builds one event per key through EventFactory so getEvent can look
 * events up by name. Any parse exception is printed and the template is returned as far as it was
 * built.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.template.Templates;
import com.taobao.order.template.event.helper.EventFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 事件模板
 */
public class EventTemplate extends Templates {
	private JSONObject templates;	
	private Map<String, BaseEvent> eventMap;
	
	public EventTemplate() {
		super();
	}
	
	public JSONObject getTemplates() {
		return templates;
	}
	
	/**
	 * Replaces the event map on every call; a null object leaves it null, so getEvent then returns
	 * null.
	 */
	public void setTemplates(JSONObject json) {
		templates = json;
		eventMap = parseEvents(json);
	}
	
	public Map<String, BaseEvent> getEventMap() {
		return eventMap;
	}
	
	public BaseEvent getEvent(String name) {
		return eventMap == null ? null : eventMap.get(name);
	}
	
	/**
	 * Returns null for a null object. Keys whose value isn't a known event type are skipped, and
	 * an exception keeps the events gathered so far.
	 */
	private static Map<String, BaseEvent> parseEvents(JSONObject json) {
		if (json == null) return null;
		Map<String, BaseEvent> eventsMap = new HashMap<String, BaseEvent>();
		try {
			Iterator<String> iterator = json.keySet().iterator();
			for (; iterator.hasNext();) {
				String key = iterator.next();
				JSONObject eventJson = json.getJSONObject(key);
				BaseEvent event = EventFactory.makeEvent(eventJson);
				if (key != null && event != null) {
					event.readFromJson(eventJson);
					eventsMap.put(key, event);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return eventsMap;
	}
	
	public static Templates parseTemplate(JSONObject json) {
		if (json == null) return null;
		EventTemplate eventTemplate = new EventTemplate();
		try {
			eventTemplate.v = json.getString("v");
			JSONObject templates = json.getJSONObject("templates");
			eventTemplate.setTemplates(templates);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return eventTemplate;
		
	}
}
