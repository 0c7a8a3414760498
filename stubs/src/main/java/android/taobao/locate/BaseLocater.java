// Stand-in for the locate SDK's BaseLocater (android.taobao.locate): the device's LocationManager, the pause state and the status/broadcast steps that the locaters share.
package android.taobao.locate;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import org.json.JSONObject;

public abstract class BaseLocater implements LocationListener {
    static class Cache {
        LocationResult last;

        void put(LocationResult result) {
            last = result;
        }
    }

    protected Context context;
    protected LocationManager locationManager;
    protected Cache cache;
    boolean paused;

    protected BaseLocater(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public abstract void pauseLocating();

    public abstract void onTimerUpdate(long minTime, float minDistance);

    public abstract String getProvider();

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void stop() {
        pauseLocating();
    }

    protected LocationInfo parseResult(String result) {
        if (result == null || result.length() == 0) {
            return null;
        }
        try {
            return new LocationInfo(new JSONObject(result));
        } catch (Exception e) {
            Logger.log("parse location failed: " + e.getMessage());
            return null;
        }
    }

    LocationInfo toLocationInfo(Location location) {
        LocationInfo info = new LocationInfo();
        info.setLocationModule(getProvider());
        info.LATITUDE = info.OFFSET_LATITUDE = location.getLatitude();
        info.LONGITUDE = info.OFFSET_LONGITUDE = location.getLongitude();
        info.setAccuracy(location.getAccuracy());
        return info;
    }

    protected void processLocation(Location location) {
        if (paused || location == null) {
            return;
        }
        setStatus(LocateStatus.SUCCEED);
        notifySuccess(toLocationInfo(location));
    }

    protected void notifySuccess(LocationInfo info) {
        if (paused) {
            return;
        }
        info.setLocationModule(getProvider());
        LocateManagerImpl.getInstance(context).updateLocationInfo(info);
        LocateStatus.getInstance().notifySucceed(info);
    }

    void setStatus(int status) {
        if (this instanceof GpsLocator) {
            LocateStatus.getInstance().setGpsStatus(status);
        } else {
            LocateStatus.getInstance().setCellIdAndWifiStatus(status);
        }
    }

    protected void notifyFailure() {
        setStatus(LocateStatus.FAILED);
    }

    @Override
    public void onLocationChanged(Location location) {
        processLocation(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
        notifyFailure();
    }
}
