/*
 * Returns the device position as latitude and longitude strings held in the nested LocationInfo.
 */
package com.taobao.android.detail.protocol.adapter.optional;

import android.content.Context;

public interface ILocationAdapter {

    public LocationInfo getLocationInfo(Context context);

    /**
     * Plain holder whose coordinates are strings, so callers must parse them before numeric use.
     */
    public class LocationInfo {
        //纬度
        public String latitude;
        //经度
        public String longitude;
    }
}
