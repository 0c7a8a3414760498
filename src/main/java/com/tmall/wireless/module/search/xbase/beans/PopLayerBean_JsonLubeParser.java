/*
 * Builds a PopLayerBean from an org.json object by copying the url and type strings, and returns
 * null for a null input.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import org.json.JSONObject;

@ProguardKeep
public final class PopLayerBean_JsonLubeParser implements java.io.Serializable {

    public static PopLayerBean parse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        PopLayerBean popLayerBean = new PopLayerBean();
        // A missing key keeps the field's constructed value, because that value is the fallback.
        popLayerBean.url = jSONObject.optString("url", popLayerBean.url);
        popLayerBean.type = jSONObject.optString("type", popLayerBean.type);
        return popLayerBean;
    }

}
