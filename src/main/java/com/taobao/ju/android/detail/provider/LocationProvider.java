/*
 * Reports the position stored on the current Ju user: its latitude and longitude are read into a
 * new LocationInfo on each call, and no location lookup is done here.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;

import com.taobao.android.detail.protocol.adapter.optional.ILocationAdapter;
import com.taobao.ju.android.common.Ju;

public class LocationProvider implements ILocationAdapter {

	@Override
	public LocationInfo getLocationInfo(Context context) {
		ILocationAdapter.LocationInfo location = new LocationInfo();
		location.latitude = Ju.getInstance().getJuUser().latitude;
		location.longitude = Ju.getInstance().getJuUser().longitude;
		return location;
	}

}
