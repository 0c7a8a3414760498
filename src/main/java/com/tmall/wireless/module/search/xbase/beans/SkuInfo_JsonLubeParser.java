/*
 * Builds a SkuInfo from an org.json object by copying six string fields under keys equal to their
 * names, and returns null for a null input.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import org.json.JSONObject;

@ProguardKeep
public final class SkuInfo_JsonLubeParser implements java.io.Serializable {

    public static SkuInfo parse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        SkuInfo skuInfo = new SkuInfo();
        // optString converts a non-string value to text, so "index":3 gives "3", and a missing key
        // keeps the bean's value.
        skuInfo.index = jSONObject.optString("index", skuInfo.index);
        skuInfo.moduleName = jSONObject.optString("moduleName", skuInfo.moduleName);
        skuInfo.price = jSONObject.optString("price", skuInfo.price);
        skuInfo.originalPrice = jSONObject.optString("originalPrice", skuInfo.originalPrice);
        skuInfo.propertyName = jSONObject.optString("propertyName", skuInfo.propertyName);
        skuInfo.skuId = jSONObject.optString("skuId", skuInfo.skuId);
        return skuInfo;
    }

}
