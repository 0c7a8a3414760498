/*
 * Converts org.json objects and arrays into plain HashMap and ArrayList trees that the BoxSys
 * getters read. Strings and numbers are kept, and nested objects and arrays are converted
 * recursively. Any other value, including true, false and JSONObject.NULL, aborts the whole
 * conversion with a JSONException.
 */
package com.taobao.ju.android.compat.ui.boxsys.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json的解析工具
 * 
 */
public class JsonUtils {

	public static Map json2map(JSONObject json) throws JSONException {
		Map actual = new HashMap();
		// names() is null for an empty object, which yields an empty map.
		JSONArray names = json.names();
		if (names != null) {
			for (int i = 0; i < names.length(); i++) {
				String key = names.getString(i);
				Object value = json.get(key);
				// The empty branches keep the value unchanged. A hidden flag therefore only
				// converts when sent as the string "true", which is also the only form Box treats
				// as hidden.
				if (value instanceof String) {
				} else if (value instanceof Number) {

				} else if (value instanceof JSONArray) {
					value = json2List((JSONArray) value);
				} else if (value instanceof JSONObject) {
					value = json2map((JSONObject) value);
				} else {
					throw new JSONException("not support type");
				}
				actual.put(key, value);
			}
		}
		return actual;
	}

	public static List json2List(JSONArray json) throws JSONException {
		List list = new ArrayList();
		int len = json.length();
		for (int i = 0; i < len; i++) {
			Object value = json.get(i);
			if (value instanceof String) {
			} else if (value instanceof Number) {
			} else if (value instanceof JSONArray) {
				value = json2List((JSONArray) value);
			} else if (value instanceof JSONObject) {
				value = json2map((JSONObject) value);
			} else {
				throw new JSONException("not support type");
			}
			list.add(value);
		}
		return list;
	}

}
