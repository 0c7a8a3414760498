/*
 * Fetches one location fix from the TMLocationManager singleton and caches it for the getters.
 * setLocationListener initializes the manager with the Application and registers a listener. That
 * listener passes the first fix to the caller, stores it, then unregisters itself and stops
 * locating. Every getter reads the cached fix and returns null until one has arrived.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.tmall.wireless.location.ITMLocationListener;
import com.tmall.wireless.location.TMLocation;
import com.tmall.wireless.location.TMLocationManager;

/**
 * @description: implementation of LocationProvider2
 */
@Implementation(injectType = InjectType.STATIC, target = LocationProxy.class)
public class LocationProvider implements LocationProvider2 {

    /**
     * Holds the last fix. setLocation never writes null, so a null fix keeps the previous one.
     */
    private TMLocation location;

    @Override
    public void setLocationListener(final LocationProvider2.LocationListener onLocationChangedListener) {
        final TMLocationManager locationMgr = TMLocationManager.getInstance();
        locationMgr.init(ApplicationHolder.getApplication());
        locationMgr.registerLocationListener(new ITMLocationListener() {
            @Override
            public void onLocationChanged(TMLocation tmLocation) {
                // The caller is told before the fix is cached, so getters called inside its
                // callback still see the previous fix.
                if (onLocationChangedListener != null) {
                    onLocationChangedListener.onLocationChanged(tmLocation);
                }
                setLocation(tmLocation);
                // Removing this listener means each request delivers a single fix; every call to
                // setLocationListener registers a new listener.
                locationMgr.unRegisterLocationListener(this);
                locationMgr.stopLocation();
            }
        });
        locationMgr.requestLocation();
    }

    @Override
    public Object getLocation() {
        return location;
    }

    @Override
    public String getProvider() {
        if (location == null) {
            return null;
        } else {
            String n = location.mCityName;

            if (!TextUtils.isEmpty(n)) {
                // Drops a trailing 市, e.g. 杭州市 becomes 杭州; an empty or missing city name gives
                // null.
                if (n.endsWith("市")) {
                    n = n.substring(0, n.length() - 1);
                }

                return n;
            }

            return null;
        }
    }

    @Override
    public Double getLatitude() {
        return location != null ? location.mLatitude : null;
    }

    @Override
    public Double getLongitude() {
        return location != null ? location.mLongitude : null;
    }

    @Override
    public Float getAccuracy() {
        return location != null ? (float) location.mAccuracy : null;
    }

    @Override
    public String getAddress() {
        return location != null ? location.mCityCode : null;
    }

    public void setLocation(TMLocation loc) {
        if (loc != null) {
            this.location = loc;
        }
    }


}
