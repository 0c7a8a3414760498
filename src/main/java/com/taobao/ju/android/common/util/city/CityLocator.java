/*
 * Starts a location request through LocationHelper at most once per minute. It decides by a
 * timestamp kept in the locate_time shared preferences, which is written only when a location
 * arrives. Without location permission the call only logs and returns.
 */
package com.taobao.ju.android.common.util.city;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.ju.android.providers.LocationHelper;
import com.taobao.ju.android.injectproviders.IAliLocationProvider;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.LocationUtil;

public class CityLocator {
    public static final String TAG = CityLocator.class.getSimpleName();

    public static void locate() {
        if (!LocationUtil.checkLocationPermission(SdkContext.getApplication())) {
            Logger.e("JuApp", "Location Permission Denied");
            return;
        }

        final SharedPreferences sharedPreferences = SdkContext.getApplication().
                getSharedPreferences("locate_time", Context.MODE_PRIVATE);
        // A missing timestamp reads as 0, so the first call on a device always starts locating.
        long time = sharedPreferences.getLong("time", 0L);
        long currentTime = System.currentTimeMillis();

        // 60000 ms is the one-minute window; calls made within it only log.
        if (currentTime - time > 60000) {
            try {
                LocationHelper.startLocate(new IAliLocationProvider.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Object location) {
                        // Requests that fail or never answer leave the old time in place, so the
                        // next call tries again.
                        sharedPreferences.edit().putLong("time", System.currentTimeMillis()).apply();
                    }
                });
            } catch (Exception e) {
                // Failures while starting the request are logged and swallowed, leaving the
                // timestamp unchanged.
                Logger.e(TAG, e);
            }
        } else {
            // 在 1 分钟内不会再次定位
            Logger.i(TAG, "一分钟内不再定位");
        }
    }
}
