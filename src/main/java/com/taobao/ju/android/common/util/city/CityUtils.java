/*
 * Starts a location request through the location adapter, skipped when location permission is
 * missing or when the last location callback was recorded less than a minute ago. The callback
 * time is kept in a private shared preferences file and read back on each call to decide this.
 */
package com.taobao.ju.android.common.util.city;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.ju.android.adapters.AliLocationAdapter;
import com.taobao.ju.android.injectproviders.IAliLocationProvider;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.LocationUtil;

public class CityUtils {

    public static final String TAG = CityUtils.class.getSimpleName();

    public static void locate() {
        final String locateTimeSP = "locate_time";
        final String key_lastTime = "time";
        // One minute in milliseconds (60 * 1000 = 60000).
        final long interval = 60 * 1000;

        if (!LocationUtil.checkLocationPermission(Global.getApplication())) {
            JuLog.e("JuApp", "Location Permission Denied");
            return;
        }
        final SharedPreferences sp = Global.getApplication().getSharedPreferences(locateTimeSP, Context.MODE_PRIVATE);
        // Defaults to 0 when nothing has been stored, so the first call passes the check.
        long lastTime = sp.getLong(key_lastTime, 0);
        long current = System.currentTimeMillis();
        // Only a completed callback writes the timestamp, so a request that never reports a
        // location does not block the next call.
        if (current - lastTime <= interval) {
            JuLog.i(TAG, "一分钟内不再定位");
            return;
        }
        try {
            AliLocationAdapter.startLocate(new IAliLocationProvider.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Object o) {
                    // Stores the time the location arrived, not the time it was requested.
                    sp.edit().putLong(key_lastTime, System.currentTimeMillis()).apply();
                }

            });
        } catch (Exception e) {
            // Errors from starting the request are logged and swallowed.
            JuLog.e(TAG, e);
        }
    }
}
