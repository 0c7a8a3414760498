/*
 * Builds a ModuleNode from an org.json object, reading each key through optString or optBoolean
 * with the field's current value as fallback. Missing keys therefore leave null or false. Null
 * input returns null.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.bean;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class ModuleNode_JsonLubeParser implements Serializable {

    public ModuleNode_JsonLubeParser() {
    }

    public static ModuleNode parse(JSONObject jobject) {
        if (jobject == null) {
            return null;
        }
        ModuleNode object = new ModuleNode();
        object.argName = jobject.optString("argName", object.argName);
        object.argNameBak = jobject.optString("argNameBak", object.argNameBak);
        object.argValue = jobject.optString("argValue", object.argValue);
        object.displayName = jobject.optString("displayName", object.displayName);
        object.selected = jobject.optBoolean("selected", object.selected);
        // The JSON key "imageUrl" is stored in the field named image.
        object.image = jobject.optString("imageUrl", object.image);
        object.moduleType = jobject.optString("moduleType", object.moduleType);
        return object;
    }
}
