/*
 * Supplies location fixes from the system GPS provider. Each timer tick registers this object for
 * GPS updates on the main looper, or reports the provider disabled if GPS is off; pauseLocating
 * removes those updates. Every fix is broadcast inside the app, cached with its accuracy, and then
 * passed to processLocation.
 */
package android.taobao.locate;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

/**
 * 通过系统GPS定位
 */
public class GpsLocator extends BaseLocater {

    protected GpsLocator(Context context) {
        super(context);
    }

    @Override
    public void pauseLocating() {
        pause();
        try {
            // Any error while removing the updates is swallowed.
            locationManager.removeUpdates(this);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onTimerUpdate(long minTime, float minDistance) {

        if (locationManager != null) {
            try {
                boolean gpsEnabled = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gpsEnabled) {
                    // Registering the same listener again replaces the earlier request, so
                    // repeated ticks update minTime and minDistance rather than adding new
                    // registrations.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime,
                            minDistance, this, Looper.getMainLooper());
                } else {
                    onProviderDisabled(LocationManager.GPS_PROVIDER);
                }
            } catch (Exception ex) {
                Logger.log("gps exception = " + ex.getMessage());
            }
        }
    }

    @Override
    public String getProvider() {
        return "GPS";
    }

    //定位信息改变
    @Override
    public void onLocationChanged(Location location) {
        try {
            LocationInfo result = new LocationInfo();
            result.setLocationModule(getProvider());
            result.LATITUDE = location.getLatitude();
            result.LONGITUDE = location.getLongitude();

            //抛GPS出去
            Intent intent = new Intent(LocateManager.LOCATION_NOTIFY_URI);
            // The broadcast is limited to this app's package. It carries status 2 and the raw
            // latitude and longitude.
            intent.setPackage(context.getPackageName());
            intent.putExtra("location_info", result);
            intent.putExtra("location_status", 2);
            context.sendBroadcast(intent);

            LocationResult data = new LocationResult(LocationManager.GPS_PROVIDER);
            data.setLongitude(location.getLongitude());
            data.setLatitude(location.getLatitude());
            data.setAccuracy(location.getAccuracy());
            data.setTime(System.currentTimeMillis());

            if (cache != null)
                cache.put(data);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.log("Gps onLocationChanged e = " + ex.getMessage());
        }
        // This sits outside the try block, so it still runs when broadcasting or caching fails.
        processLocation(location);
    }
}
