/*
 * Connects the map's my-location layer to AMap's location manager. activate stores the map's
 * change listener on MapActivity and requests updates at most every 5000 ms or 10 m, delivered to
 * MapLocationListener.
 */
package com.taobao.ju.android.detail.activity;

import com.amap.api.maps2d.LocationSource;

class MapLocationSource implements LocationSource {
    final MapActivity mapActivity;
    
    MapLocationSource(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }
    
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
	    mapActivity.mOnLocationChangedListener = listener;
	    // This needs mLocationManagerProxy to be set already, which setup does before it enables
	    // my-location.
	    mapActivity.mLocationManagerProxy.requestLocationUpdates(
				"lbs", 5000, 10, mapActivity.mAMapLocationListener);
	}

	@Override
	public void deactivate() {

	}
}
