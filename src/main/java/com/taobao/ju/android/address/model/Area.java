/*
 * Builds a district from a JSON object, reading three string keys; a null object yields null
 * instead of an exception.
 */
package com.taobao.ju.android.address.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区、县</br> district
 */
public class Area implements Serializable {
	public String divisionCode;
	public String divisionName;
	public String postCode;

	public static Area fromJson(JSONObject object) throws JSONException {
		if (object == null) {
			return null;
		}
		Area area = new Area();
		area.divisionCode = object.getString("divisionCode");
		area.divisionName = object.getString("divisionName");
		// The postal code is read from the key "post"; getString throws JSONException if any of
		// these keys is missing.
		area.postCode = object.getString("post");
		return area;
	}
}
