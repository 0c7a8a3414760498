/*
 * Converts one module's org.json object into a ModuleItem. Three nested objects are copied into
 * fastjson form, and item and hot-navigation data are delegated to their own parsers. Returns null
 * for null input.
 */
package com.tmall.wireless.module.search.xbase.resultbean;

import com.alibaba.android.jsonlube.ProguardKeep;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class ModuleItem_JsonLubeParser implements Serializable {
    public static ModuleItem parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        
        ModuleItem obj = new ModuleItem();
        obj.guideType = jsonObject.optInt("guideType", obj.guideType);
        JSONObject objData;
        // Each nested object is serialized to a string and re-parsed by fastjson, because
        // ModuleItem stores fastjson JSONObjects. A missing or non-object key leaves the field
        // unset.
        if ((objData = jsonObject.optJSONObject("dataJson")) != null)
            obj.dataJson = JSON.parseObject(objData.toString());
        obj.hasExposure = jsonObject.optBoolean("hasExposure", obj.hasExposure);
        if ((objData = jsonObject.optJSONObject("data")) != null)
            obj.data = JSON.parseObject(objData.toString());
        // Both delegates return null for a missing key, so moduleData and navhotData may each be
        // null.
        obj.moduleData = ItemData_JsonLubeParser.parse(jsonObject.optJSONObject("moduleData"));
        obj.navhotData = NavhotData_JsonLubeParser.parse(jsonObject.optJSONObject("navhotData"));
        obj.flowHeight = jsonObject.optInt("flowHeight", obj.flowHeight);
        obj.flowModuleName = jsonObject.optString("flowModuleName", obj.flowModuleName);
        obj.listHeight = jsonObject.optInt("listHeight", obj.listHeight);
        obj.listModuleName = jsonObject.optString("listModuleName", obj.listModuleName);
        if ((objData = jsonObject.optJSONObject("globalData")) != null)
            obj.globalData = JSON.parseObject(objData.toString());
        // The float default is widened to double and narrowed back. "1.5" gives 1.5f, and a
        // missing key keeps 0.
        obj.ratioList = (float) jsonObject.optDouble("ratioList", obj.ratioList);
        obj.ratioWaterflow = (float) jsonObject.optDouble("ratioWaterflow", obj.ratioWaterflow);
        obj.rn = jsonObject.optString("rn", obj.rn);
        obj.position = jsonObject.optInt("position", obj.position);
        // The JSON key is spelled "isVisted", matching the field.
        obj.isVisted = jsonObject.optBoolean("isVisted", obj.isVisted);
        
        return obj;
    }

}
