/*
 * Builds three lookup tables from the page array under the "app-config" key: pages by name, page
 * names by class name, and aliases by class name. Only pages with a non-empty alias enter the
 * alias table. A missing key or array leaves all three tables empty but non-null.
 */
package com.tmall.wireless.common.datatype.appconfig;

import com.tmall.wireless.common.datatype.TMBaseType;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TMAppConfig extends TMBaseType {

	public HashMap<String, TMPageConfig> pageMap;
	private HashMap<String, String> pageReverseMap;
	private HashMap<String, String> pageAliasMap;

	public String getPageAlias(String key) {
		if (key != null) {
			// The constructor always creates this map, so a non-null key returns the alias, or
			// null when that class has no alias.
			return pageAliasMap.get(key);	
		}
		return null;
	}

	public TMAppConfig(JSONObject jsonObj) {
		pageMap = new HashMap<String, TMPageConfig>();
		pageReverseMap = new HashMap<String, String>();
		pageAliasMap = new HashMap<String, String>();
		if (jsonObj != null) {
			JSONObject contentObj = jsonObj.optJSONObject("app-config");
			if (contentObj != null) {
				JSONArray jsonArray = contentObj.optJSONArray("page");
				ArrayList<TMPageConfig> pages = TMPageConfig.createWithJsonArray(jsonArray);
				if (pages != null && pages.size() > 0) {
					for(TMPageConfig page : pages) {
						// HashMap keys are unique, so a later page with the same name or class
						// overwrites an earlier entry; pages parsed from null entries add null
						// keys.
						pageMap.put(page.name, page);
						pageReverseMap.put(page.className, page.name);
						if (page.hasAlias()) {
							pageAliasMap.put(page.className, page.alias);
						}
					}
				}
			}
		}
	}

	@Override
	public JSONObject toJSONData() {
		return null;
	}

	
}
