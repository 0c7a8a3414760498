/*
 * Fills a new EndorsementBean from an org.json object with the same key-to-field mapping as its
 * fastjson annotations, so backUrl goes to bg and logoUrl to icon. A null input gives null.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class EndorsementBean_JsonLubeParser implements Serializable {

	public static EndorsementBean parse(JSONObject json) {
		EndorsementBean data = null;
		if (json != null) {
			data = new EndorsementBean();
			data.bg = json.optString("backUrl", data.bg);
			data.icon = json.optString("logoUrl", data.icon);
			data.text = json.optString("text", data.text);
			data.textColor = json.optString("textColor", data.textColor);
			data.dividerColor = json.optString("dividerColor", data.dividerColor);
		}
		return data;
	}
}
