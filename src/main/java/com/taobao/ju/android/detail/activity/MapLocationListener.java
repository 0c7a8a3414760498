/*
 * Receives AMap location fixes for MapActivity and writes the results into its fields. On each
 * good fix it stores the user's position, passes the fix to the map's my-location layer, frames
 * the user and the shop together on the first fix after the map has loaded, and passes the
 * location to the app. Null or failed fixes are ignored, and the plain Location overload and the
 * provider callbacks do nothing.
 */
package com.taobao.ju.android.detail.activity;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.taobao.ju.android.JuApp;

class MapLocationListener implements AMapLocationListener {
    final MapActivity mapActivity;
    
    MapLocationListener(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }
    
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onLocationChanged(AMapLocation location) {
	    // A non-zero error code from getAMapException means the fix failed.
	    if (location == null || location.getAMapException().getErrorCode() != 0) {
	        return;
	    }
	    // Runs on every successful fix; the latest user position is always kept.
	    mapActivity.mLocationMark = new LatLng(location.getLatitude(), location.getLongitude());

	    if (mapActivity.mOnLocationChangedListener != null) {
	        mapActivity.mOnLocationChangedListener.onLocationChanged(location);
		}

	    if (mapActivity.mAMap != null) {
	        if (mapActivity.mIsMapLoaded && mapActivity.mFirst) {
	            // The bounds cover both points with 20 pixels of padding; mShopMark is set,
	            // because setup installs the location source only after assigning it.
	            LatLngBounds bounds = new LatLngBounds.Builder().include(mapActivity.mLocationMark).include(mapActivity.mShopMark).build();
	            mapActivity.mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));

	            // Cleared so later fixes leave the camera where it is.
	            mapActivity.mFirst = false;
	        }
		}

	    
        if (mapActivity.mLocationSrc != null) {
            // MapLocationSource.deactivate has an empty body, so this call does not cancel the
            // updates requested in activate.
            mapActivity.mLocationSrc.deactivate();
        }
       
        mapActivity.mIsLocated = true;
        
        JuApp.getApp().refreshLocation(location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
