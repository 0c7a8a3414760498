/*
 * Builds NavhotData from a JSON object by parsing each "navHotList" element with
 * TMNaviHotInfo_JsonLubeParser. Returns null for null input.
 */
package com.tmall.wireless.module.search.xbase.resultbean;

import com.alibaba.android.jsonlube.ProguardKeep;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo_JsonLubeParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class NavhotData_JsonLubeParser implements Serializable {
    public static NavhotData parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        
        NavhotData obj = new NavhotData();
        JSONArray arrayAttr;
        int length;
        // Without a "navHotList" array the list keeps its default. Non-object elements are added
        // as null entries.
        if ((arrayAttr = jsonObject.optJSONArray("navHotList")) != null) {
            obj.navHotList = new ArrayList<TMNaviHotInfo>(length = arrayAttr.length());
            for (int i = 0; i < length; i++)
                obj.navHotList.add(TMNaviHotInfo_JsonLubeParser.parse(arrayAttr.optJSONObject(i)));
        }
        
        return obj;
    }

}
