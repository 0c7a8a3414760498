/*
 * Base for every template event. readFromJson reads the event type and the "params" object and
 * turns each param into an EventParam. Later, assemblyParams resolves those params into a
 * key-to-string map from fixed values, fields of the owning TemplateItem, or fields of the
 * StorageComponent. Subclasses call super.readFromJson first and then read their own keys.
 * readFromJson must run before assemblyParams, since paramList stays null until then and
 * assemblyParams then returns null.
 */
package com.taobao.order.template.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.event.factory.EventParam;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseEvent {

	private String eventType;

	private JSONObject params;
	private List<EventParam> paramList;

	private void parseParams(JSONObject params) {
		this.params = params;
		this.paramList = buildParamList(params);
	}

	/**
	 * Returns null when params is null; otherwise it returns a list with one entry for each key
	 * whose EventParam.parse result is non-null, so keys with empty names or values are dropped.
	 * An exception partway through keeps the entries built so far.
	 */
	private List<EventParam> buildParamList(JSONObject params) {
		List<EventParam> result = null;
		if (params != null) {

			result = new ArrayList<EventParam>();
			try {
				Set<String> keys = params.keySet();
				for (String key : keys) {
					EventParam ep = EventParam.parse(key,
							params.getString(key));
					if (ep != null) {
						result.add(ep);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * Returns null when no params were parsed; otherwise it maps each param key to its resolved
	 * value. Params whose value resolves to null, or whose source (data or sc) is null, are left
	 * out. A non-empty mapName adds the entry "map", overwriting any param with that key. Example:
	 * params {"id":"$this.itemId","from":"list"} give id from data's itemId field and from=list.
	 */
	public Map<String, String> assemblyParams(TemplateItem data,
			StorageComponent sc, int index, String mapName) {
		Map<String, String> result = null;
		if (paramList != null && paramList.size() != 0) {
			result = new HashMap<String, String>();
			for (EventParam ep : paramList) {
				String value = null;
				// 0: 固定值, 1: 从所属元素取值, 2: 从存储中心取值
				if (ep.valueType == 0) {
					value = ep.value;
				} else if (ep.valueType == 1
						&& data != null) {
					value = resolveValue(data, ep.value);
				} else if (ep.valueType == 2
						&& sc != null) {
					if (ep.isValueInArray) {
						value = resolveArrayValue(sc.getFields(), ep.value,
								index);
					} else {
						value = resolveValue(sc.getFields(), ep.value);
					}
				}

				if (value != null) {
					result.put(ep.key, value);
				}
			}
			
			if(!TextUtils.isEmpty(mapName)){
				result.put("map", mapName);
			} 
		}

		return result;
	}

	/**
	 * A JSONObject source is read by key. Any other object is read through reflection from a field
	 * of that name declared on its own class, so inherited fields are not found, and a missing
	 * field or a null field value is caught and yields null.
	 */
	private String resolveValue(Object source, String name) {
		String result = null;
		if (source != null && name != null) {
			if (source instanceof JSONObject) {
				result = ((JSONObject) source).getString(name);
			} else {
				Field field;
				Class<?> clazz = source.getClass();
				try {
					field = clazz.getDeclaredField(name);
					field.setAccessible(true);
					Object object = field.get(source);
					Class<?> fieldType = object.getClass();
					result = object.toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		return result;
	}

	/**
	 * Picks element index of the JSONArray under that key, or of an array-typed declared field. A
	 * negative or out-of-range index, or a field that is not an array, yields null.
	 */
	private String resolveArrayValue(Object source, String name, int index) {
		String result = null;
		if (source != null && name != null && index >= 0) {
			if (source instanceof JSONObject) {
				JSONObject jo = (JSONObject) source;
				try {
					JSONArray ja = jo.getJSONArray(name);
					result = ja.getString(index);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Field field;
				Class<?> clazz = source.getClass();
				try {
					field = clazz.getDeclaredField(name);
					field.setAccessible(true);
					Object object = field.get(source);

					if (object.getClass().isArray()) {
						Object dataValue = Array.get(object, index);
						result = dataValue.toString();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		return result;
	}

	public void readFromJson(JSONObject object) {
		if (object != null) {
			// Clearing first means a failed read leaves the type null rather than a value kept
			// from an earlier call.
			eventType = null;
			try {
				eventType = object.getString("eventType");
				parseParams(object.getJSONObject("params"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public String getEventType() {
		return eventType;
	}

}
