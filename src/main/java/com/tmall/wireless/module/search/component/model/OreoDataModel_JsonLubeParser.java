/*
 * Fills an OreoDataModel from an org.json object. Nested objects are converted to fastjson and
 * scalars are read with defaults, and a null root returns null.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.android.jsonlube.ProguardKeep;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class OreoDataModel_JsonLubeParser implements Serializable{
    public static OreoDataModel parse(JSONObject root) {
        if (root == null) {
            return null;
        }
        OreoDataModel data = new OreoDataModel();
        JSONObject dataO = root.optJSONObject("data");
        if (dataO != null) {
            // Converts the org.json object to a fastjson JSONObject by serialising it to text and
            // parsing that text again.
            data.data = JSON.parseObject(dataO.toString());
        }
        JSONObject globalDataO = root.optJSONObject("globalData");
        if (globalDataO != null) {
            data.globalData = JSON.parseObject(globalDataO.toString());
        }
        // Each default is the field's current value on the new object, null or 0. A missing key,
        // or a value that cannot be read as the right type, therefore leaves that default.
        data.moduleName = root.optString("moduleName", data.moduleName);
        data.height = root.optInt("height", data.height);
        data.moduleContent = root.optString("moduleContent", data.moduleContent);
        data.position = root.optInt("position", data.position);
        return data;
    }

}
