/*
 * Wraps the Gaode (AMap) locator so callers can start a location request and later read the last
 * fix. startLocate registers a listener with the GaodeLocator singleton. Each non-null fix goes
 * first through refreshLocation, which caches it in curLocation and locatedCity and copies the
 * coordinates into the shared JuUser state and MtopExtWrapper; only then is the caller's listener
 * notified. The getters read the cached fix, so they return empty strings or zero until an
 * AMapLocation fix has arrived.
 */
package com.taobao.ju.android.impl;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.base.mtopWrapper.MtopExtWrapper;
import com.taobao.ju.android.common.locate.GaodeLocator;
import com.taobao.ju.android.common.locate.LocatorListener;
import com.taobao.ju.android.injectproviders.IAliLocationProvider;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.providers.LocationHelper;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC, target = LocationHelper.class)
public class LocationProviderImpl implements IAliLocationProvider {

    private static final String LOG_TAG = LocationProviderImpl.class.getSimpleName();

    public AMapLocation curLocation;
    /**
     * Starts empty and keeps the last non-empty city, so a later fix without a city name does not
     * clear it.
     */
    public String locatedCity = "";

    @Override
    public void startLocate(final OnLocationChangedListener listener) {
        GaodeLocator locator = GaodeLocator.getInstance(AppHolder.getApplication(), new LocatorListener() {
            @Override
            public void onBetterLocation(Location location) {
                // Null fixes are dropped, so the caller's listener is never called with null.
                if (location != null) {
                    refreshLocation(location);
                    OnLocationChangedListener onLocationChangedListener = listener;
                    if (onLocationChangedListener != null) {
                        onLocationChangedListener.onLocationChanged(location);
                    }
                }
            }
        });
        locator.locate();
    }

    @Override
    public Object getLocationObject() {
        return curLocation;
    }

    @Override
    public String getLocaleCity() {
        return locatedCity;
    }

    @Override
    public String getDistrict() {
        return curLocation != null ? curLocation.getDistrict() : "";
    }

    @Override
    public Double getLongitude() {
        // Returns zero instead of null when there is no fix, so callers that unbox the Double do
        // not throw a NullPointerException.
        return curLocation != null ? curLocation.getLongitude() : new Double(0);
    }

    @Override
    public Double getLatitude() {
        return curLocation != null ? curLocation.getLatitude() : new Double(0);
    }

    @Override
    public Float getAccuracy() {
        return curLocation != null ? curLocation.getAccuracy() : new Float(0);
    }

    @Override
    public String getCityCode(){
        return curLocation != null ? curLocation.getCityCode() : "";
    }

    public void refreshLocation(Location location) {
        if (location != null) {

            // Only AMapLocation fixes update curLocation and the city. A plain Location still
            // updates the user coordinates below, while the getters keep reporting the previous
            // AMap fix.
            if (location instanceof AMapLocation) {
                curLocation = (AMapLocation) location;
                String city = curLocation.getCity();
                if (!StringUtils.isEmpty(city)) {
                    // Strips a trailing 市 suffix, so 杭州市 becomes 杭州; a city name without the
                    // suffix is kept whole.
                    if (city.endsWith("市")) {
                        locatedCity = city.substring(0, city.length() - 1);
                    } else {
                        locatedCity = city;
                    }
                }
            }

            // Coordinates are stored as strings through concatenation, so 120.15 becomes "120.15".
            JuAppState.getInstance().getJuUser().longitude = location.getLongitude() + "";
            JuAppState.getInstance().getJuUser().latitude = location.getLatitude() + "";
            MtopExtWrapper.setCoordinates(SdkContext.getApplication(), JuAppState.getInstance().getJuUser().longitude, JuAppState.getInstance().getJuUser().latitude);
            Logger.d(LOG_TAG, "locate city = " + locatedCity);
            Logger.d(LOG_TAG, "longitude: " + location.getLongitude());
            Logger.d(LOG_TAG, "latitude: " + location.getLatitude());
        }
    }
}
