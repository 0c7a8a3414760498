/*
 * Runs a Gaode location request and caches the newest fix so the getters can answer synchronously.
 * startLocate registers a listener whose callback first passes the fix to refreshLocation, which
 * stores it, trims the city name and pushes the coordinates to the shared user object and the MTOP
 * layer, and only then notifies the caller. Until a fix arrives the getters return empty strings
 * or zero.
 */
package com.taobao.ju.android.impl;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.adapters.AliLocationAdapter;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.base.mtopWrapper.MtopExtWrapper;
import com.taobao.ju.android.common.locate.GaodeLocator;
import com.taobao.ju.android.common.locate.LocatorListener;
import com.taobao.ju.android.injectproviders.IAliLocationProvider;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType= InjectType.STATIC, target = AliLocationAdapter.class)
public class AliLocationImpl implements IAliLocationProvider{

    private static final String TAG = AliLocationImpl.class.getSimpleName();

    /**
     * Keeps the last non-empty city; a fix with no city leaves the earlier value in place.
     */
    public String locatedCity = "";
    /**
     * Null until an AMapLocation fix arrives; plain Location fixes never replace it.
     */
    public AMapLocation curLocation;

    @Override
    public void startLocate(final IAliLocationProvider.OnLocationChangedListener onLocationChangedListener) {
        GaodeLocator loc = GaodeLocator.getInstance(AliApplicationAdapter.getApplication(), new LocatorListener(){

            @Override
            public void onBetterLocation(Location loc) {
                if (loc != null) {
                    refreshLocation(loc);
                    if (onLocationChangedListener != null) {
                        onLocationChangedListener.onLocationChanged(loc);
                    }
                }
            }

        });
        loc.locate();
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
        // Zero rather than null before any AMapLocation fix, so callers cannot tell an unlocated
        // state from coordinates of exactly 0.
        return curLocation != null ? curLocation.getLongitude() : new Double(0);
    }

    @Override
    public Double getLatitude() {
        return curLocation != null ? curLocation.getLatitude() : new Double(0);
    }

    @Override
    public Float getAccuracy() {
        return curLocation != null ? curLocation.getAccuracy() : 0f;
    }

    @Override
    public String getCityCode() {
        return curLocation != null ? curLocation.getCityCode() : "";
    }

    public void refreshLocation(Location loc) {
        if (loc == null) return;

        if (loc instanceof AMapLocation) {
            curLocation = (AMapLocation) loc;
            String glcity = curLocation.getCity();
            if (!StringUtil.isEmpty(glcity)) {
                // A trailing 市 is dropped, so 杭州市 is stored as 杭州; a name without it is stored
                // whole.
                if (glcity.endsWith("市")) {
                    locatedCity = glcity.substring(0, glcity.length() - 1);
                } else {
                    locatedCity = glcity;
                }
            }
        }

        // Runs for every fix, including non-AMapLocation ones, storing coordinates as decimal
        // strings built by concatenation, e.g. 120.15 becomes "120.15".
        Ju.getInstance().getJuUser().longitude = loc.getLongitude() + "";
        Ju.getInstance().getJuUser().latitude = loc.getLatitude() + "";
        MtopExtWrapper.setCoordinates(Global.getApplication(), Ju.getInstance().getJuUser().longitude, Ju.getInstance().getJuUser().latitude);
        JuLog.d(TAG, "locate city = " + locatedCity);
        JuLog.d(TAG, "longitude: " + loc.getLongitude());
        JuLog.d(TAG, "latitude: " + loc.getLatitude());
    }
}
