// Stand-in for the map SDK's com.amap.api.location.AMapLocation: a Location with its address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String mCity;
    private String mCityCode;
    private String mDistrict;
    private String mProvince;
    private String mAdCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCity() {
        return mCity;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getAdCode() {
        return mAdCode;
    }
}
