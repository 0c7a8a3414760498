/*
 * Reads type, url, pageCode, args and searchBar from an org.json object into a new HotData. A null
 * input gives null, and an absent key leaves its field null, because these String fields have no
 * initializer.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class HotData_JsonLubeParser implements Serializable {

	public static HotData parse(JSONObject json) {
		HotData data = null;
		if (json != null) {
			data = new HotData();
			data.type = json.optString("type", data.type);
			data.url = json.optString("url", data.url);
			data.pageCode = json.optString("pageCode", data.pageCode);
			data.args = json.optString("args", data.args);
            data.searchBar = json.optString("searchBar", data.searchBar);
		}
		return data;
	}
}
