/*
 * Template holding a version string and a JSON object of named event definitions. Setting the
 * templates builds a map from each name to its parsed event, and getEvent looks events up in that
 * map. parseTemplate builds the template from raw JSON.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.template.TemplateBase;
import com.taobao.order.template.event.factory.EventFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EventTemplate extends TemplateBase {

	private JSONObject templates;

	private Map<String, BaseEvent> eventMap;

	public JSONObject getTemplates() {
		return templates;
	}

	public void setTemplates(JSONObject templates) {
		this.templates = templates;
		// The map is rebuilt on every set, so it matches the templates just stored. Null templates
		// give a null map, and getEvent then returns null.
		eventMap = parseEvents(templates);
	}

	public Map<String, BaseEvent> getEventMap() {
		return eventMap;
	}

	public BaseEvent getEvent(String key) {
		if (eventMap != null) {
			return eventMap.get(key);
		}
		return null;
	}

	// 把templates解包
	private Map<String, BaseEvent> parseEvents(JSONObject templates) {
		Map<String, BaseEvent> result = null;
		if (templates != null) {
			result = new HashMap<String, BaseEvent>();
			try {
				Set<String> keys = templates.keySet();
				for (String key : keys) {
					JSONObject json = templates.getJSONObject(key);
					BaseEvent bi = EventFactory.makeEvent(json);
					// makeEvent has already called readFromJson, so this call reads the same JSON
					// a second time and replaces the fields it set. Entries with unknown types are
					// skipped, and an exception stops the loop but keeps the entries added so far.
					if (key != null && bi != null) {
						bi.readFromJson(json);
						result.put(key, bi);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static TemplateBase parseTemplate(JSONObject json) {
		EventTemplate result = null;
		if (json != null) {
			result = new EventTemplate();
			try {
				result.v = json.getString("v");
				result.setTemplates(json.getJSONObject("templates"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
