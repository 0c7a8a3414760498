/*
 * Parses a city and its districts from JSON, passing each element of the optional "area" array to
 * Area.fromJson and keeping only non-null results in districtes.
 */
package com.taobao.ju.android.address.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 市，区、县</br>
 * city，district
 */
public class City implements Serializable {
	public String divisionCode;
	public String divisionName;
	public String postCode;
	public ArrayList<Area> districtes = new ArrayList<Area>();

	public static City fromJson(JSONObject object) throws JSONException {
		if (object == null) {
			return null;
		}
		City city = new City();
		city.divisionCode = object.getString("divisionCode");
		city.divisionName = object.getString("divisionName");
		city.postCode = object.getString("post");
		// optJSONArray makes districts optional, so a missing or non-array "area" leaves
		// districtes empty instead of throwing.
		JSONArray areaArray = object.optJSONArray("area");
		if (areaArray != null) {
			for (int i = 0; i < areaArray.length(); i++) {
				// getJSONObject throws if an element is not an object, which aborts parsing of the
				// whole city.
				JSONObject areaObject = areaArray.getJSONObject(i);
				Area area = Area.fromJson(areaObject);
				if (area != null) {
					city.districtes.add(area);
				}
			}
		}
		return city;
	}
}
