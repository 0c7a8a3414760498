/*
 * Callback that receives a location fix judged better than the previous one.
 */
package com.taobao.ju.android.locate;

import android.location.Location;

public interface LocatorListener {
	public void onBetterLocation(Location location);
}
