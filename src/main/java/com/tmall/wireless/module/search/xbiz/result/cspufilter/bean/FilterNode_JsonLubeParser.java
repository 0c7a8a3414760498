/*
 * Builds a FilterNode from an org.json object. The "moduleNode" object goes to
 * ModuleNode_JsonLubeParser, and each element of the "subNodes" array goes to
 * CspuItem_JsonLubeParser, which parses that element's own nodes in turn. The result is a
 * three-level tree: module header, groups, and options.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.bean;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class FilterNode_JsonLubeParser implements Serializable {

    public FilterNode_JsonLubeParser() {
    }

    public static FilterNode parse(JSONObject jobject) {
        if (jobject == null) {
            return null;
        }
        FilterNode object = new FilterNode();
        JSONObject moduleNode = jobject.optJSONObject("moduleNode");
        // optJSONObject yields null when the key is missing or not an object, and the parser
        // returns null for that. As a result, moduleNode can be null even when subNodes is filled.
        object.moduleNode = ModuleNode_JsonLubeParser.parse(moduleNode);
        JSONArray narray = jobject.optJSONArray("subNodes");
        // Without a "subNodes" array, subNodes stays null. CspuFilterController.setMenu then skips
        // clearing the selection and binding any list.
        if (narray != null) {
            int size = narray.length();
            List<CspuItem> nodes = new ArrayList<CspuItem>(size);
            for (int i = 0; i < size; i++) {
                JSONObject narrayObj = narray.optJSONObject(i);
                CspuItem narrayObject = CspuItem_JsonLubeParser.parse(narrayObj);
                nodes.add(narrayObject);
            }
            object.subNodes = nodes;
        }
        return object;
    }
}
