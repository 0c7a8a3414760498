/*
 * Base of all template events. readFromJson takes the event's type and params object and compiles
 * each param once into an EventParam. assemblyParams later turns those compiled params into
 * concrete strings, so it returns null until readFromJson has run. Subclasses call
 * super.readFromJson before reading their own keys.
 */
package com.taobao.order.template.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.event.helper.EventParam;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * basic event
 */
public abstract class BaseEvent {
	private String eventType;
	/**
	 * Raw params object as read; eventParams below is its compiled form.
	 */
	private JSONObject params;
	//编译后的params
	private List<EventParam> eventParams;
	
	public BaseEvent() {
		super();
	}
	
	/**
	 * Returns null for no params object, otherwise one EventParam per key whose parse succeeds, so
	 * empty keys or values are dropped. An exception stops the loop but keeps what was gathered.
	 */
	private static List<EventParam> parseParams(JSONObject params) {
		if (params == null) return null;
		List<EventParam> eventParams = new ArrayList<EventParam>();
		try {
			Iterator<String> iterator = params.keySet().iterator();
			for (; iterator.hasNext();) {
				String key = iterator.next();
				String originValue = params.getString(key);
				EventParam eventParam = EventParam.parse(key, originValue);
				if (eventParam != null) eventParams.add(eventParam);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return eventParams;
	}
	
	/**
	 * Static params keep their text, basic ones are read from basicInfo, and storage ones from
	 * component's fields, taking element index when written as an array. Params whose source is
	 * null or whose value resolves to null are left out. The result may be an empty map.
	 */
	public Map<String, String> assemblyParams(TemplateItem basicInfo, StorageComponent component, int index, String mapStr) {
		if (eventParams == null || eventParams.size() == 0)
			return null;
		
		Map<String, String> eventParamsMap = new HashMap<String, String>();
		for (EventParam eventParam : eventParams) {
			String value = null;
			if (eventParam.valueType == EventParam.VALUE_TYPE_STATIC) {
				value = eventParam.value;
			}
			else if (eventParam.valueType == EventParam.VALUE_TYPE_BASIC && basicInfo != null) {
				value = resolveValue(basicInfo, eventParam.value);
			}
			else if (eventParam.valueType == EventParam.VAlUE_TYPE_STORAGE && component != null) {
				if (eventParam.isValueInArray) {
					value = resolveArrayValue(component.getFields(), eventParam.value, index);
				}
				else {
					value = resolveValue(component.getFields(), eventParam.value);
				}
			}
			if (value != null) {
				eventParamsMap.put(eventParam.key, value);
			}
		}
		// A non-empty mapStr is stored under "map", replacing any param with that key.
		if (eventParamsMap != null && !TextUtils.isEmpty(mapStr)) {
			eventParamsMap.put("map", mapStr);
		}
		return eventParamsMap;
	}
	
	// reads a value by JSON key or, for other objects, by public field (declared or inherited) via reflection
	private static String resolveValue(Object obj, String fieldName) {
		if (obj == null || fieldName == null) return null;
		String value = null;
		if (obj instanceof JSONObject) {
			JSONObject json = (JSONObject) obj;
			value = json.getString(fieldName);
		} else {
			Class<?> cls = obj.getClass();
			// getField finds only public fields; a missing field or a null value throws here and
			// the result stays null.
			try {
				Field field = cls.getField(fieldName);
				field.setAccessible(true);
				Object vv = field.get(obj);
				value = vv.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        return value;
	}

	/**
	 * Like resolveValue, but reads element index of a JSON array or Java array; a negative or
	 * out-of-range index or a non-array field yields null.
	 */
	private static String resolveArrayValue(Object obj, String fieldName, int index) {
		if (obj == null || fieldName == null || index < 0) return null;
		String value = null;
		if (obj instanceof JSONObject) {
			JSONObject json = (JSONObject) obj;
			try {
				value = json.getJSONArray(fieldName).getString(index);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Class<?> cls = obj.getClass();
			try {
				Field field = cls.getField(fieldName);
				field.setAccessible(true);
				Object vv = field.get(obj);
				if (vv.getClass().isArray()) {
					Object v1 = Array.get(vv, index);
					value = v1.toString();
				}					
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        return value;
	}
	
	/**
	 * A null event leaves all state untouched; eventType is cleared first so that a throwing read
	 * leaves it null.
	 */
	public void readFromJson(JSONObject event) {
		if (event != null) {
			eventType = null;
			try {
				eventType = event.getString("eventType");
				params = event.getJSONObject("params");
				
				eventParams = parseParams(params);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public String getEventType() {
		return eventType;
	}
}
