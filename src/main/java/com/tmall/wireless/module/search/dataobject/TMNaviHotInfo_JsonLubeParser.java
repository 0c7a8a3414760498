/*
 * Builds a TMNaviHotInfo from an org.json JSONObject and returns null for null input.
 */
package com.tmall.wireless.module.search.dataobject;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class TMNaviHotInfo_JsonLubeParser implements Serializable {
    public static TMNaviHotInfo parse(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        TMNaviHotInfo target = new TMNaviHotInfo();
        // Each opt call falls back to the value already on the new instance, so a missing key, or
        // a non-numeric value for an int key, keeps that default.
        target.id = jsonObject.optString("id", target.id);
        target.name = jsonObject.optString("name", target.name);
        target.type = jsonObject.optInt("type", target.type);
        target.rn = jsonObject.optString("rn", target.rn);
        target.index = jsonObject.optInt("index", target.index);
        return target;
    }
}
