// Stand-in for the Taobao location SDK's client (com.taobao.location.client): the cached location is the device's
// last known one (its LocationManager), or null.
package com.taobao.location.client;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.taobao.location.common.TBLocationDTO;
import com.taobao.tao.Globals;

public class TBLocationClient {
    public static TBLocationDTO getCacheLocation() {
        Context context = Globals.getApplication();
        LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return last == null ? null : new TBLocationDTO(String.valueOf(last.getLatitude()), String.valueOf(last.getLongitude()),
                (int) last.getAccuracy());
    }
}
