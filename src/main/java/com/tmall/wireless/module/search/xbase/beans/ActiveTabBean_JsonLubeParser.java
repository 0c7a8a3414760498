/*
 * Builds a TabGroupBean from one org.json object by handing every element of the subTabs and
 * subTabsX arrays to ActiveTabBeanSub_JsonLubeParser.parse and collecting the results into arrays.
 * A null input yields null, and the two arrays are read independently in the same way.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class ActiveTabBean_JsonLubeParser implements Serializable {

    public static TabGroupBean parse(JSONObject json) {
        TabGroupBean data = null;
        if (json != null) {
            data = new TabGroupBean();
            data.selected = json.optBoolean("selected", data.selected);
            // When subTabs is missing or is not an array, the field is left at its constructor
            // value instead of being set to an empty array.
            JSONArray subTabArr = json.optJSONArray("subTabs");
            if (subTabArr != null) {
                List<SubTabBean> subTabList = new ArrayList<SubTabBean>();
                int len = subTabArr.length();
                for (int i = 0; i < len; i++) {
                    // A non-object element gives null here, and the sub-parser returns null for
                    // it, so [{...}, 5] becomes a two-slot array whose second slot is null;
                    // indexes stay aligned with the JSON.
                    JSONObject singleObj = subTabArr.optJSONObject(i);
                    subTabList.add(ActiveTabBeanSub_JsonLubeParser.parse(singleObj));
                }
                data.subTabs = subTabList.toArray(new SubTabBean[0]);
            }
            JSONArray subTabArrX = json.optJSONArray("subTabsX");
            if (subTabArrX != null) {
                List<SubTabBean> subTabList = new ArrayList<SubTabBean>();
                int len = subTabArrX.length();
                for (int i = 0; i < len; i++) {
                    JSONObject singleObj = subTabArrX.optJSONObject(i);
                    subTabList.add(ActiveTabBeanSub_JsonLubeParser.parse(singleObj));
                }
                data.subTabsX = subTabList.toArray(new SubTabBean[0]);
            }
            data.tabPos = json.optInt("tabPos", data.tabPos);
        }
        return data;
    }
}
