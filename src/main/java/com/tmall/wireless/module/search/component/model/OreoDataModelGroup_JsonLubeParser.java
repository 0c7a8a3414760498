/*
 * Builds an OreoDataModelGroup from an org.json root by turning each element of its "modules"
 * array into an OreoDataModel through OreoDataModel_JsonLubeParser.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class OreoDataModelGroup_JsonLubeParser implements Serializable{
    public static OreoDataModelGroup parse(JSONObject root) {
        if (root == null) {
            return null;
        }
        OreoDataModelGroup data = new OreoDataModelGroup();
        // With no "modules" array, modules is never assigned here.
        JSONArray jsonArray = root.optJSONArray("modules");
        if (jsonArray != null) {
            int jsonArrayLength = jsonArray.length();
            // The array keeps the JSON length. An element that is not an object parses to null, so
            // [{...}, 5] becomes [model, null].
            OreoDataModel[] array = new OreoDataModel[jsonArrayLength];
            for (int i = 0; i < jsonArrayLength; i ++) {
                array[i] = OreoDataModel_JsonLubeParser.parse(jsonArray.optJSONObject(i));
            }
            data.modules = array;
        }
        return data;
    }

}
