/*
 * Reads the "type" int and "desc" string of a location service notice into serviceShowType and
 * serviceShowDesc. A null input returns null, and a missing key keeps the new bean's initial
 * value.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class LocationServiceNotice_JsonLubeParser implements Serializable {
    public static LocationServiceNotice parse(JSONObject object) {
        if (object == null) {
            return null;
        }
        LocationServiceNotice locationServiceNotice = new LocationServiceNotice();
        locationServiceNotice.serviceShowType = object.optInt("type", locationServiceNotice.serviceShowType);
        locationServiceNotice.serviceShowDesc = object.optString("desc", locationServiceNotice.serviceShowDesc);
        return locationServiceNotice;
    }
}
