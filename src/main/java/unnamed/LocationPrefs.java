/*
 * Stores the last chosen city and area in the default shared preferences and requests a location
 * fix no more than once per interval. The interval is tracked by a timestamp in a separate
 * preferences file. The timestamp is written only when a location actually arrives, so a request
 * that never delivers does not block the next one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taobao.ju.android.injectproviders.IAliLocationProvider;
import com.taobao.ju.android.sdk.AppContext;

public class LocationPrefs {
    public static final String TAG = LocationPrefs.class.getSimpleName();

    public static String getLastCity(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to a built-in city name when nothing has been saved yet.
        String city = sp.getString("last_city", "\u4e0a\u6d77");
        return city;
    }

    public static void saveLocation(Context context, String city, String area, String areaId) {
        // Stores an empty distance, overwriting any distance saved earlier.
        saveLocationWithDistance(context, city, area, areaId, "");
    }

    public static void saveLocationWithDistance(Context context, String city, String area, String areaId, String distance) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("last_city", city);
        editor.putString("last_area", area);
        editor.putString("last_area_id", areaId);
        editor.putString("last_distance", distance);
        // apply updates the in-memory values at once and writes them to disk asynchronously.
        editor.apply();
    }

    /**
     * 请求定位，每分钟最多定位一次
     */
    public static void requestLocationUpdate() {
        // Without fine location permission, this logs and returns before the timestamp is read.
        if (!LocationUtil.hasFineLocationPermission(AppContext.getApplication())) {
            LogUtil3.logError("JuApp", "Location Permission Denied");
            return;
        }
        SharedPreferences pref = AppContext.getApplication().getSharedPreferences("locate_time", 0);
        long last_locate_time = pref.getLong("time", 0);
        long now = System.currentTimeMillis();
        long MIN_LOCATE_INTERVAL = 60000L;
        // A missing timestamp reads as 0, so the first call requests a fix. After that the gap
        // must exceed 60000 ms: a fix 59000 ms ago skips the request, and one 61000 ms ago makes
        // it.
        if(now - last_locate_time <= MIN_LOCATE_INTERVAL){
            LogUtil3.logInfo(TAG, "\u4e00\u5206\u949f\u5185\u4e0d\u518d\u5b9a\u4f4d");
        }else{
            try {
                LocationProxy.addLocationListener(new IAliLocationProvider.OnLocationChangedListener() {
                                                      @Override
                                                      public void onLocationChanged(Object t) {
                                                          pref.edit().putLong("time", System.currentTimeMillis()).apply();
                                                      }
                                                  }
                );
            } catch (Exception e) {
                // A failure while registering the listener is only logged, and no timestamp is
                // stored.
                LogUtil3.logError(TAG, e);
            }

        }
    }
}
