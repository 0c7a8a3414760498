/*
 * Fills one IconProp from a JSON object, key by key, with the same names as the fields. Returns
 * null for null input.
 */
package com.tmall.wireless.module.search.xbase.beans.icon;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class IconProp_JsonLubeParser implements Serializable {
    public static IconProp parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        
        // The fresh object's fields act as fallbacks. IconProp declares no initializers, so
        // missing string keys stay null and missing height or width stay 0.
        IconProp obj = new IconProp();
        obj.backgroundColor = jsonObject.optString("backgroundColor", obj.backgroundColor);
        obj.fontColor = jsonObject.optString("fontColor", obj.fontColor);
        obj.textValue = jsonObject.optString("textValue", obj.textValue);
        obj.textSize = jsonObject.optString("textSize", obj.textSize);
        // optInt coerces numeric strings, so "24" or "24.7" both give 24. A non-numeric value
        // keeps the fallback 0.
        obj.height = jsonObject.optInt("height", obj.height);
        obj.width = jsonObject.optInt("width", obj.width);
        obj.url = jsonObject.optString("url", obj.url);
        obj.borderColor = jsonObject.optString("borderColor", obj.borderColor);
        obj.cornerRadius = jsonObject.optString("cornerRadius", obj.cornerRadius);
        
        return obj;
    }

}
