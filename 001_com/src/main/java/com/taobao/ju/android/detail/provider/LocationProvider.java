/*
 * Supplies the detail module's location adapter from the app user's stored coordinates, building a
 * new LocationInfo on each call and ignoring the passed Context.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;

import com.taobao.android.detail.protocol.adapter.optional.ILocationAdapter;
import com.taobao.ju.android.common.JuAppState;

public class LocationProvider implements ILocationAdapter {

    @Override
    public LocationInfo getLocationInfo(Context context) {
        LocationInfo d = new LocationInfo();
        d.latitude = JuAppState.getInstance().getJuUser().latitude;
        d.longitude = JuAppState.getInstance().getJuUser().longitude;
        return d;
        
    }

}
