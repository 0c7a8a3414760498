/*
 * Builds an OreoLandingPageModelGroup from an org.json root. It reads the "title" string and
 * parses each "modules" element with OreoDataModel_JsonLubeParser.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class OreoLandingPageModelGroup_JsonLubeParser implements Serializable{
    public static OreoLandingPageModelGroup parse(JSONObject root) {
        if (root == null) {
            return null;
        }
        OreoLandingPageModelGroup data = new OreoLandingPageModelGroup();
        // A missing "title" keeps the field's initial value.
        data.title = root.optString("title", data.title);

        JSONArray jsonArray = root.optJSONArray("modules");
        if (jsonArray != null) {
            int jsonArrayLength = jsonArray.length();
            // Array positions match the JSON. Non-object entries become null slots, for example
            // [{...}, "x"] gives [model, null].
            OreoDataModel[] array = new OreoDataModel[jsonArrayLength];
            for (int i = 0; i < jsonArrayLength; i ++) {
                array[i] = OreoDataModel_JsonLubeParser.parse(jsonArray.optJSONObject(i));
            }
            data.modules = array;
        }
        return data;
    }

}
