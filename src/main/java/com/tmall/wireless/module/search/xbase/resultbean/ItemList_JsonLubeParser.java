/*
 * Parses the "modules" array of a result page into ModuleItem objects through
 * ModuleItem_JsonLubeParser. Returns null for null input.
 */
package com.tmall.wireless.module.search.xbase.resultbean;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class ItemList_JsonLubeParser implements Serializable {
    public static ItemList parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        
        ItemList obj = new ItemList();
        JSONArray arrayAttr;
        int length;
        // Without a "modules" array, modules keeps its default. Non-object elements are added as
        // null entries, so the list length always equals the array length.
        if ((arrayAttr = jsonObject.optJSONArray("modules")) != null) {
            obj.modules = new ArrayList<ModuleItem>(length = arrayAttr.length());
            for (int i = 0; i < length; i++)
                obj.modules.add(ModuleItem_JsonLubeParser.parse(arrayAttr.optJSONObject(i)));
        }
        
        return obj;
    }

}
