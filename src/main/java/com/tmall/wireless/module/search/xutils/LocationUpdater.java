/*
 * Receives location callbacks and copies latitude, longitude and area code into LocationHelper's
 * static fields. The same area code is written to both area code fields.
 */
package com.tmall.wireless.module.search.xutils;

class LocationUpdater implements ITMLocationListener {

    final LocationHelper owner;
    LocationUpdater(LocationHelper helper)
    {
        owner=helper;
    }

    @Override
    public void onLocationChanged(double lat, double lng, final String areaCode) {
        LocationHelper.lat = lat;
        LocationHelper.lng = lng;
        LocationHelper.areaCode = areaCode;
        LocationHelper.areaCodeForSupermarket = areaCode;
    }
}
