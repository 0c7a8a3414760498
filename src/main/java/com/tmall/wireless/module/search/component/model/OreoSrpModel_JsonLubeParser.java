/*
 * Fills an OreoSrpModel from an org.json object. It copies the nested "data" and "globalData" into
 * fastjson objects and reads each scalar with the field's current value as its default, and a null
 * root returns null.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.android.jsonlube.ProguardKeep;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class OreoSrpModel_JsonLubeParser implements Serializable{
    public static OreoSrpModel parse(JSONObject root) {
        if (root == null) {
            return null;
        }
        OreoSrpModel data = new OreoSrpModel();
        data.version = root.optInt("version", data.version);

        JSONObject dataO = root.optJSONObject("data");
        if (dataO != null) {
            // Serialises the org.json object and parses the text into a fastjson JSONObject.
            data.data = JSON.parseObject(dataO.toString());
        }
        JSONObject globalDataO = root.optJSONObject("globalData");
        if (globalDataO != null) {
            data.globalData = JSON.parseObject(globalDataO.toString());
        }
        // optDouble returns a double, and the cast narrows it to float, so 1.5 becomes 1.5f. A
        // missing or non-numeric value falls back to 0f, widened to 0.0 and narrowed again.
        data.ratioList = (float) root.optDouble("ratioList", data.ratioList);
        data.ratioWaterflow = (float) root.optDouble("ratioWaterflow", data.ratioWaterflow);

        data.heightList = root.optInt("heightList", data.heightList);
        data.heightWaterflow = root.optInt("heightWaterflow", data.heightWaterflow);

        // Missing strings stay null because the default is the field's initial value.
        data.moduleNameList = root.optString("moduleNameList", data.moduleNameList);
        data.moduleNameWaterflow = root.optString("moduleNameWaterflow", data.moduleNameWaterflow);
        data.position = root.optInt("position", data.position);
        data.moduleContent = root.optString("moduleContent", data.moduleContent);
        return data;
    }

}
