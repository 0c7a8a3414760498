/*
 * Builds a SortTypeBean from an org.json object, reading the sort name, parameter, combo value,
 * selection flag and position, and returns null for a null input.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import org.json.JSONObject;

@ProguardKeep
public final class SortTypeBean_JsonLubeParser implements java.io.Serializable {

    public static SortTypeBean parse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        SortTypeBean sortTypeBean = new SortTypeBean();
        sortTypeBean.sortName = jSONObject.optString("sortName", sortTypeBean.sortName);
        sortTypeBean.sortParam = jSONObject.optString("sortParam", sortTypeBean.sortParam);
        // The flag comes from the key selected; optBoolean accepts a boolean or the strings true
        // or false.
        sortTypeBean.isSelected = jSONObject.optBoolean("selected", sortTypeBean.isSelected);
        // A non-numeric sortPos keeps the bean's default rather than failing.
        sortTypeBean.sortPos = jSONObject.optInt("sortPos", sortTypeBean.sortPos);
        sortTypeBean.comboValue = jSONObject.optString("comboValue", sortTypeBean.comboValue);
        return sortTypeBean;
    }

}
