// Stand-in for the map SDK's older location manager com.amap.api.location.LocationManagerProxy: updates go to the
// listener through the location client stand-in (the device's last known location, if it has one).
package com.amap.api.location;

import android.content.Context;

public class LocationManagerProxy {

    private final AMapLocationClient mClient;

    private LocationManagerProxy(Context context) {
        mClient = new AMapLocationClient(context);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        mClient.setLocationListener(listener);
        mClient.startLocation();
    }

    public void removeUpdates(AMapLocationListener listener) {
        mClient.stopLocation();
    }

    public void destory() {
        mClient.onDestroy();
    }
}
