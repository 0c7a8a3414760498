/*
 * Base for serializable models, with static helpers that pull the "data" object, and its "result"
 * array, out of a JSON response string.
 */
package com.taobao.ju.android.common.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMO implements Serializable {

	private static final long serialVersionUID = -7950946206282680445L;

	public static JSONObject getDataElement(String jsonString) {
		JSONObject jo = null;
		// Returns null rather than throwing for null input, unparsable JSON, or a missing or
		// non-object "data".
		if (jsonString != null) {
			try {
				jo = new JSONObject(jsonString).getJSONObject("data");
			} catch (JSONException e) {

			}
			return jo;
		}
		return jo;
	}

	public static JSONArray getDataResultElement(String jsonString) {
		JSONArray ja = null;
		JSONObject jo = getDataElement(jsonString);
		if (jo != null) {
			try {
				ja = jo.getJSONArray("result");
			} catch (JSONException e) {

			}
			return ja;
		}
		return ja;
	}
}
