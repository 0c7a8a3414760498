// Stand-in for the map SDK's location client com.amap.api.location.AMapLocationClient: reports the device's last known location, if it has one.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocationClient {

    private final Context mContext;
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && mListener != null) {
                mListener.onLocationChanged(new AMapLocation(last));
                return;
            }
        }
    }

    public void stopLocation() {
    }

    public void onDestroy() {
        mListener = null;
    }
}
