/*
 * Builds a NavHotItemBean from an org.json object by reading type as an int and name and id as
 * strings, and returns null for a null input.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import org.json.JSONObject;

@ProguardKeep
public final class NavHotItemBean_JsonLubeParser implements java.io.Serializable {

    public static NavHotItemBean parse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        NavHotItemBean navHotItemBean = new NavHotItemBean();
        // Passing the new bean's own value as fallback means a missing or unconvertible key leaves
        // that field as constructed.
        navHotItemBean.type = jSONObject.optInt("type", navHotItemBean.type);
        navHotItemBean.name = jSONObject.optString("name", navHotItemBean.name);
        navHotItemBean.id = jSONObject.optString("id", navHotItemBean.id);
        return navHotItemBean;
    }

}
