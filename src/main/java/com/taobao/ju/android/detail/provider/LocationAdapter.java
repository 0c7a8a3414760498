/*
 * Answers location queries from the current app user held by JuAppState, copying latitude and
 * longitude into a new LocationInfo on each call; the context argument is ignored.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;

import com.taobao.android.detail.protocol.adapter.optional.ILocationAdapter;
import com.taobao.ju.android.common.JuAppState;

public class LocationAdapter implements ILocationAdapter {
    @Override
    public LocationInfo getLocationInfo(Context context) {
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.latitude = JuAppState.getInstance().getJuUser().latitude;
        locationInfo.longitude = JuAppState.getInstance().getJuUser().longitude;
        return locationInfo;
    }
}
