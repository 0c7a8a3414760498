/*
 * Builds an OreoSrpModelGroup from an org.json root by converting each "modules" element with
 * OreoSrpModel_JsonLubeParser, keeping array order and length.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class OreoSrpModelGroup_JsonLubeParser implements Serializable{
    public static OreoSrpModelGroup parse(JSONObject root) {
        if (root == null) {
            return null;
        }
        OreoSrpModelGroup data = new OreoSrpModelGroup();
        JSONArray jsonArray = root.optJSONArray("modules");
        if (jsonArray != null) {
            int jsonArrayLength = jsonArray.length();
            // A non-object element parses to null and leaves a null slot at its index. A missing
            // "modules" array leaves modules unassigned.
            OreoSrpModel[] array = new OreoSrpModel[jsonArrayLength];
            for (int i = 0; i < jsonArrayLength; i ++) {
                array[i] = OreoSrpModel_JsonLubeParser.parse(jsonArray.optJSONObject(i));
            }
            data.modules = array;
        }
        return data;
    }

}
