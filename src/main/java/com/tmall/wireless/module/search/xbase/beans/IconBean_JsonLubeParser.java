/*
 * Produces an ItemCardBean from an org.json object by copying six string keys, with imgUrl landing
 * in img and the rest in same-named fields. A null input gives null, and absent keys keep
 * constructor values.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class IconBean_JsonLubeParser implements Serializable {

	public static ItemCardBean parse(JSONObject json) {
		ItemCardBean data = null;
		if (json != null) {
			data = new ItemCardBean();
			data.auctionTag = json.optString("auctionTag", data.auctionTag);
			data.href = json.optString("href", data.href);
			data.iconType = json.optString("iconType", data.iconType);
			data.img = json.optString("imgUrl", data.img);
			data.locPri = json.optString("locPri", data.locPri);
			data.title = json.optString("title", data.title);
		}
		return data;
	}
}
