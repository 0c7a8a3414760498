/*
 * Parses one page entry: its name, alias and class, its attributes, and its flags. Attributes are
 * kept three ways: by name, by mapping key to name, and as a list in source order. Blank flags are
 * dropped. A null object leaves the collections empty and the three string fields null.
 */
package com.tmall.wireless.common.datatype.appconfig;

import android.text.TextUtils;

import com.tmall.wireless.common.datatype.TMBaseType;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TMPageConfig extends TMBaseType {

	public TMPageConfig(JSONObject jsonObj) {
		attributeMap = new HashMap<String, TMAttributeConfig>();
		attributeReverseMap = new HashMap<String, String>();
		attributeList = new ArrayList<TMAttributeConfig>();
		flagList = new ArrayList<String>();
		if (jsonObj != null) {
			// optString returns "" for a missing key, so any non-null object yields non-null name,
			// alias and className.
			name = jsonObj.optString("name");
			alias = jsonObj.optString("alias");
			className = jsonObj.optString("class");
			JSONArray jsonArray = jsonObj.optJSONArray("attribute");
			ArrayList<TMAttributeConfig> attrs = TMAttributeConfig.createWithJsonArray(jsonArray);
			if (attrs != null && attrs.size() > 0) {
				for (TMAttributeConfig attr : attrs) {
					attributeMap.put(attr.name, attr);
					// Attributes sharing a name or mapping key overwrite earlier map entries, but
					// all of them still reach attributeList, so the list can be longer than either
					// map.
					attributeReverseMap.put(attr.getMapping_key(), attr.name);
					attributeList.add(attr);
				}
			}
			JSONArray flags = jsonObj.optJSONArray("flag");
			if (flags != null) {
				for (int i = 0; i < flags.length(); i++) {
					String f = flags.optString(i);
					// isEmpty rejects null and "", so ["a", "", "b"] stores only "a" and "b".
					if (!TextUtils.isEmpty(f)) {
						flagList.add(f);
					}
				}
			}
		}
	}

	/**
	 * Package-private, so only classes in this package read the parsed attributes and flags.
	 */
	HashMap<String, TMAttributeConfig> attributeMap;
	HashMap<String, String> attributeReverseMap;
	ArrayList<TMAttributeConfig> attributeList;
	ArrayList<String> flagList;
	
	public String name;
	public String className;
	public String alias;
	
	@Override
	public JSONObject toJSONData() {
		return null;
	}

	public boolean hasAlias() {
		return !TextUtils.isEmpty(alias);
	}

	public static ArrayList<TMPageConfig> createWithJsonArray(JSONArray obj) {
		if (obj != null) {
			ArrayList<TMPageConfig> arrPages = new ArrayList<TMPageConfig>();
			for (int i = 0; i < obj.length(); i++) {
				// optJSONObject returns null for a non-object element, and the constructor then
				// builds a page whose name fields are all null; that page is still added to the
				// list.
				JSONObject jsonObj = obj.optJSONObject(i);
				TMPageConfig page = new TMPageConfig(jsonObj);
				if (page != null) {
					arrPages.add(page);
				}
			}
			return arrPages;
		}
		// A null array yields null, not an empty list, which is why TMAppConfig checks for null
		// before iterating.
		return null;
	}

}
