package com.taobao.ju.android.compat.util.locate;

import android.location.Location;

/**
 * Callback delivered each time a newer location fix is available.
 */
public interface LocatorListener {
	
	/**
	 * When we can get a more update-to-date location, we could get here;
	 * 
	 * @param location
	 */
	public void onBetterLocation(Location location);

}
