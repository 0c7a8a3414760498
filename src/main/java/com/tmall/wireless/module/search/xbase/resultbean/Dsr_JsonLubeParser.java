/*
 * Maps rating JSON to Dsr: three score strings, each paired with a "Gap" string, plus an integer
 * showFlag. Returns null for null input.
 */
package com.tmall.wireless.module.search.xbase.resultbean;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class Dsr_JsonLubeParser implements Serializable {
    public static Dsr parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        
        // Fields of the new Dsr serve as fallbacks, so any key missing from the JSON keeps Dsr's
        // default value.
        Dsr obj = new Dsr();
        obj.descriptionMatch = jsonObject.optString("descriptionMatch", obj.descriptionMatch);
        obj.descriptionMatchGap = jsonObject.optString("descriptionMatchGap", obj.descriptionMatchGap);
        obj.sendSpeed = jsonObject.optString("sendSpeed", obj.sendSpeed);
        obj.sendSpeedGap = jsonObject.optString("sendSpeedGap", obj.sendSpeedGap);
        obj.serviceQuality = jsonObject.optString("serviceQuality", obj.serviceQuality);
        obj.serviceQualityGap = jsonObject.optString("serviceQualityGap", obj.serviceQualityGap);
        // showFlag is the only numeric field. A numeric string such as "1" is coerced, and
        // anything unparseable keeps the fallback.
        obj.showFlag = jsonObject.optInt("showFlag", obj.showFlag);
        
        return obj;
    }

}
