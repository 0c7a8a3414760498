/*
 * Maps one JSON object to an IconMultiBean, reading its icon properties from the nested "value"
 * object through IconProp_JsonLubeParser. Returns null for null input.
 */
package com.tmall.wireless.module.search.xbase.beans.icon;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class IconMultiBean_JsonLubeParser implements Serializable {
    public static IconMultiBean parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        
        IconMultiBean obj = new IconMultiBean();
        // Each fallback is the field's value on the fresh object, so missing keys keep
        // IconMultiBean's own defaults.
        obj.type = jsonObject.optString("type", obj.type);
        // A missing or non-object "value" leaves iconProp null.
        obj.iconProp = IconProp_JsonLubeParser.parse(jsonObject.optJSONObject("value"));
        obj.bizUt = jsonObject.optString("bizUt", obj.bizUt);
        
        return obj;
    }

}
