/*
 * Builds one PriceRangeBean from an org.json object with two double bounds, an int percentage and
 * a selection flag, and returns null for a null input.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import org.json.JSONObject;

@ProguardKeep
public final class PriceRangeBean_JsonLubeParser implements java.io.Serializable {

    public static PriceRangeBean parse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        PriceRangeBean priceRangeBean = new PriceRangeBean();
        priceRangeBean.startPrice = jSONObject.optDouble("startPrice", priceRangeBean.startPrice);
        priceRangeBean.endPrice = jSONObject.optDouble("endPrice", priceRangeBean.endPrice);
        priceRangeBean.percentage = jSONObject.optInt("percentage", priceRangeBean.percentage);
        // The JSON key is selected, not isSelected; optBoolean also takes the strings true or
        // false in any letter case.
        priceRangeBean.isSelected = jSONObject.optBoolean("selected", priceRangeBean.isSelected);
        return priceRangeBean;
    }

}
