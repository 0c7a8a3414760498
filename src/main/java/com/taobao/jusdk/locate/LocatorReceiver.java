/*
 * Handles location broadcasts for an AliLocator, reporting results to its listener and cancelling
 * location requests. Status -1 or -2 reports an error and cancels; status 1 with location info
 * converts it and, only if the locator accepts it, reports success and cancels; status 1 without
 * info reports an error and cancels unless the locator is in GPS mode. The locator field must be
 * set before a broadcast arrives.
 */
package com.taobao.jusdk.locate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.taobao.locate.LocateManager;
import android.taobao.locate.LocationInfo;

class LocatorReceiver extends BroadcastReceiver {
	AliLocator locator;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (LocateManager.LOCATION_NOTIFY_URI
				.equals(intent.getAction())) {
			// A missing status extra defaults to 1, which takes the success path.
			int fixStatus = intent.getIntExtra("location_status", 1);

			// Any status other than -2, -1 or 1 matches no case and does nothing.
			switch (fixStatus) {
			case -2:
			case -1:
				if (locator.locatorListener != null) {
					locator.locatorListener.onProviderError("fail or timeout");
				}
				locator.locateManager.cancelAll();
				break;

			case 1:
				LocationInfo info = (LocationInfo) intent
						.getParcelableExtra("location_info");
				if (info != null) {
					AliLocation location = AliLocation
							.fromLocationInfo(info);
					if (locator.addLocation(location,
							locator.currentProvider)) {
						if (locator.locatorListener != null) {
							locator.locatorListener
									.onProviderOk(location);
						}
						locator.locateManager.cancelAll();
					}
				} else {
					if (locator.locatorListener != null) {
						locator.locatorListener
								.onProviderError("error occurs");
					}
					if (!locator.isGPS()) {
						locator.locateManager.cancelAll();
					}
				}
				break;
			}
		}
	}
}
