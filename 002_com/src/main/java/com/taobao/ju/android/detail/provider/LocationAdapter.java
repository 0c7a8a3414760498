package com.taobao.ju.android.detail.provider;

import android.content.Context;

import com.taobao.android.detail.protocol.adapter.optional.ILocationAdapter;
import com.taobao.ju.android.common.AppContext;

public class LocationAdapter implements ILocationAdapter {
    @Override
    public LocationInfo getLocationInfo(Context context) {
        // Uses the coordinates stored on the current user; the context argument is not read.
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.latitude = AppContext.getInstance().getJuUser().latitude;
        locationInfo.longitude = AppContext.getInstance().getJuUser().longitude;
        return locationInfo;
    }
}
