/*
 * Builds a UserRateBean from an org.json object, copying three rating scores with their gap values
 * as strings plus an int showFlag, and returns null for a null input. Each key that is missing
 * leaves the value that the new bean already held.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import org.json.JSONObject;

@ProguardKeep
public final class UserRateBean_JsonLubeParser implements java.io.Serializable {

    public static UserRateBean parse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        UserRateBean userRateBean = new UserRateBean();
        // Scores stay strings, so "descriptionMatch":4.8 is stored as the text "4.8" without
        // numeric checks.
        userRateBean.descriptionMatch = jSONObject.optString("descriptionMatch", userRateBean.descriptionMatch);
        userRateBean.descriptionMatchGap = jSONObject.optString("descriptionMatchGap", userRateBean.descriptionMatchGap);
        userRateBean.sendSpeed = jSONObject.optString("sendSpeed", userRateBean.sendSpeed);
        userRateBean.sendSpeedGap = jSONObject.optString("sendSpeedGap", userRateBean.sendSpeedGap);
        userRateBean.serviceQuality = jSONObject.optString("serviceQuality", userRateBean.serviceQuality);
        userRateBean.serviceQualityGap = jSONObject.optString("serviceQualityGap", userRateBean.serviceQualityGap);
        // optInt coerces "1" to 1, and a non-numeric showFlag keeps the bean's default.
        userRateBean.showFlag = jSONObject.optInt("showFlag", userRateBean.showFlag);
        return userRateBean;
    }

}
