/*
 * Builds a CspuItem from an org.json object, with one optString or optBoolean call per field. The
 * nodes array is handed element by element to CspuSubItem_JsonLubeParser. Each opt call passes the
 * field's current value as its fallback. A key that is absent therefore leaves the field at its
 * Java default: null for strings and false for booleans.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.bean;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class CspuItem_JsonLubeParser implements Serializable {

    public CspuItem_JsonLubeParser() {
    }

    public static CspuItem parse(JSONObject jobject) {
        // A null input gives a null result. FilterNode_JsonLubeParser relies on this when a
        // subNodes element is not an object.
        if (jobject == null) {
            return null;
        }
        CspuItem object = new CspuItem();
        object.value = jobject.optString("argValue", object.value);
        object.name = jobject.optString("displayName", object.name);
        // The selected field at the end reads this same "selected" key, so isSelected and selected
        // always end up holding the same value.
        object.isSelected = jobject.optBoolean("selected", object.isSelected);
        object.argName = jobject.optString("argName", object.argName);
        object.argNameBak = jobject.optString("argNameBak", object.argNameBak);
        JSONArray narray = jobject.optJSONArray("nodes");
        // If "nodes" is absent or not an array, the nodes field stays null rather than becoming an
        // empty list.
        if (narray != null) {
            int size = narray.length();
            List<CspuSubItem> nodes = new ArrayList<CspuSubItem>(size);
            for (int i = 0; i < size; i++) {
                // optJSONObject returns null for an element that is not an object, and parse then
                // adds null. The list therefore keeps one slot per array element; for example,
                // [{}, 5] gives two entries, the second one null.
                JSONObject narrayObj = narray.optJSONObject(i);
                CspuSubItem narrayObject = CspuSubItem_JsonLubeParser.parse(narrayObj);
                nodes.add(narrayObject);
            }
            object.nodes = nodes;
        }
        object.selected = jobject.optBoolean("selected", object.selected);
        object.title = jobject.optString("title", object.title);
        return object;
    }
}
