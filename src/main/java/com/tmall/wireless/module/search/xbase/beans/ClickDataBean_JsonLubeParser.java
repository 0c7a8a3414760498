/*
 * Maps the name and value keys of one JSON object onto a new ClickDataBean; a null input gives
 * null, and absent keys keep the bean's constructed values.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class ClickDataBean_JsonLubeParser implements Serializable {

	public static ClickDataBean parse(JSONObject json) {
		ClickDataBean data = null;
		if (json != null) {
			data = new ClickDataBean();
			data.name = json.optString("name", data.name);
			data.value = json.optString("value", data.value);
		}
		return data;
	}
}
