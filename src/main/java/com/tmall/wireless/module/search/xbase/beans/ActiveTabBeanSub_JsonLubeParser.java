/*
 * Turns one org.json object into a SubTabBean by copying nine keys onto fields; a null input
 * yields null rather than an empty bean.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class ActiveTabBeanSub_JsonLubeParser implements Serializable {

	public static SubTabBean parse(JSONObject json) {
		SubTabBean data = null;
		if (json != null) {
			data = new SubTabBean();
			// Each opt call passes the field's current value as the fallback, so a key that is
			// absent keeps whatever the new SubTabBean's constructor set.
			data.selected = json.optBoolean("selected", data.selected);
			data.tabName = json.optString("tabName", data.tabName);
			data.headName = json.optString("headName", data.headName);
			data.tabPos = json.optInt("tabPos", data.tabPos);
			data.type = json.optString("type", data.type);
			data.fontSize = json.optInt("fontSize", data.fontSize);
			data.fontColor = json.optString("fontColor", data.fontColor);
			data.image = json.optString("image", data.image);
            data.param = json.optString("param", data.param);
		}
		return data;
	}
}
