/*
 * Parses a province and its cities, passing each element of the required "city" array to
 * City.fromJson, which in turn fills each city's districts.
 */
package com.taobao.ju.android.address.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省、市，区、县</br> state，city，district
 */
public class Province implements Serializable {
	public ArrayList<City> cities = new ArrayList<City>();
	public String divisionCode;
	public String divisionName;

	public static Province fromJson(JSONObject object) throws JSONException {
		if (object == null) {
			return null;
		}
		Province province = new Province();
		province.divisionCode = object.getString("divisionCode");
		province.divisionName = object.getString("divisionName");
		// Unlike "area" in City, "city" is required here, and getJSONArray throws JSONException if
		// it is missing.
		JSONArray citiesArray = object.getJSONArray("city");
		for (int i = 0; i < citiesArray.length(); i++) {
			// optJSONObject gives null for a non-object element; City.fromJson then returns null,
			// and the element is skipped instead of failing the parse.
			JSONObject cityObject = citiesArray.optJSONObject(i);
			City city = City.fromJson(cityObject);
			if (city != null) {
				province.cities.add(city);
			}
		}
		return province;
	}
}
