/*
 * Builds a StandardCatItemBean from an org.json object by copying urlStr, name and extendStr as
 * strings, and returns null for a null input.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import org.json.JSONObject;

@ProguardKeep
public final class StandardCatItemBean_JsonLubeParser implements java.io.Serializable {

    public static StandardCatItemBean parse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        StandardCatItemBean standardCatItemBean = new StandardCatItemBean();
        // A missing key keeps the field's constructed value, which is the fallback passed here.
        standardCatItemBean.urlStr = jSONObject.optString("urlStr", standardCatItemBean.urlStr);
        standardCatItemBean.name = jSONObject.optString("name", standardCatItemBean.name);
        standardCatItemBean.extendStr = jSONObject.optString("extendStr", standardCatItemBean.extendStr);
        return standardCatItemBean;
    }

}
