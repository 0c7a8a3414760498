/*
 * Forwards each AMap update to the locator, which decides whether it beats the last fix and
 * notifies listeners; the boolean result is ignored here.
 */
package com.taobao.ju.android.locate;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class LocationUpdateListener implements AMapLocationListener {
	final GaodeLocator locator;

	LocationUpdateListener(GaodeLocator locator) {
		this.locator= locator;
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		locator.checkLocation(location);
	}
}
