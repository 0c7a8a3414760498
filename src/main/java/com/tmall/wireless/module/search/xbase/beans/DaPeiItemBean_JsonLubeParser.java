/*
 * Copies the name and url keys of one org.json object onto a new DaPeiItemBean and returns null
 * for a null input; absent keys keep their constructor values.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class DaPeiItemBean_JsonLubeParser implements Serializable {

	public static DaPeiItemBean parse(JSONObject json) {
		DaPeiItemBean data = null;
		if (json != null) {
			data = new DaPeiItemBean();
			data.name = json.optString("name", data.name);
			data.url = json.optString("url", data.url);
		}
		return data;
	}
}
