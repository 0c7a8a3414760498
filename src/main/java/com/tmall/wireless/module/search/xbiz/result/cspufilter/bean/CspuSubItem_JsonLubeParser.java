/*
 * Builds a CspuSubItem, one selectable option, from an org.json object, copying each key into the
 * field of the same name. Prices and percentages are read as strings, not numbers. Each fallback
 * is the field's own current value, so absent keys leave the field at whatever a new CspuSubItem
 * holds.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.bean;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class CspuSubItem_JsonLubeParser implements Serializable {

    public CspuSubItem_JsonLubeParser() {
    }

    public static CspuSubItem parse(JSONObject jobject) {
        // Returns null for null input. The callers add that null to their node list unchanged.
        if (jobject == null) {
            return null;
        }
        CspuSubItem object = new CspuSubItem();
        object.argValue = jobject.optString("argValue", object.argValue);
        object.desc = jobject.optString("desc", object.desc);
        object.displayName = jobject.optString("displayName", object.displayName);
        object.percent = jobject.optString("percent", object.percent);
        object.selected = jobject.optBoolean("selected", object.selected);
        object.startPrice = jobject.optString("startPrice", object.startPrice);
        object.endPrice = jobject.optString("endPrice", object.endPrice);
        object.percentText = jobject.optString("percentText", object.percentText);
        return object;
    }
}
