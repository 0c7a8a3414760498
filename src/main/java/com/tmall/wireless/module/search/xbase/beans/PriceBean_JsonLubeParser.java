/*
 * Builds a PriceBean from an org.json object by reading the start and end prices as doubles, then
 * turning the priceRangeList array into PriceRangeBean entries through
 * PriceRangeBean_JsonLubeParser; a null input yields null.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class PriceBean_JsonLubeParser implements java.io.Serializable {

    public static PriceBean parse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        PriceBean priceBean = new PriceBean();
        priceBean.startPrice = jSONObject.optDouble("startPrice", priceBean.startPrice);
        priceBean.endPrice = jSONObject.optDouble("endPrice", priceBean.endPrice);
        // optJSONArray gives null when the key is absent or not an array, and pricerange_list then
        // keeps its default.
        JSONArray optJSONArray = jSONObject.optJSONArray("priceRangeList");
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            PriceRangeBean[] priceRangeBeanArr = new PriceRangeBean[length];
            for (int i2 = 0; i2 < length; i2++) {
                // An element that is not an object yields null, so for [{},5] the array keeps
                // length two with a null second slot.
                priceRangeBeanArr[i2] = PriceRangeBean_JsonLubeParser.parse(optJSONArray.optJSONObject(i2));
            }
            priceBean.pricerange_list = priceRangeBeanArr;
        }
        return priceBean;
    }

}
