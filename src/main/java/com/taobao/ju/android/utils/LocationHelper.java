/*
 * Process-wide holder of the device location, created lazily by getInstance. Its constructor
 * starts a LocationLoadTask for this instance and registers a receiver for the passive-location
 * result broadcast. The receiver copies each parsed result's longitude and latitude into the Ju
 * user and the MtopWrapper coordinates. getLocation reads the LocationServiceManager cache and
 * keeps the last non-null value, while getCachedLocation skips that read once a value is held.
 */
package com.taobao.ju.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.taobao.ju.android.app.JuPluginApp;
import com.taobao.jusdk.base.mtopWrapper.MtopWrapper;
import com.taobao.passivelocation.aidl.LocationDTO;
import com.taobao.passivelocation.aidl.LocationServiceManager;

public class LocationHelper {
	private static LocationHelper instance;
	private LocationDTO location;
	/**
	 * Static so unRegisterReceiver can reach it without the instance; null once unregistered.
	 */
	private static NavigationBroadcastReceiver navigationReceiver;
	public static final String LOCATION_BROADCAST_FILTER = "com.taobao.passivelocation.business.PL_LOCATION_RESULT";

	public static LocationHelper getInstance(Context context) {
		// Only the first call's context is used. Unregistering does not reset the instance, so a
		// later call registers no new receiver.
		if (instance == null) {
			instance = new LocationHelper(context);
		}
		return instance;
	}

	private LocationHelper(Context context) {
		new LocationLoadTask(this, context).execute(new Integer[0]);
		IntentFilter filter = new IntentFilter();
		filter.addAction(LOCATION_BROADCAST_FILTER);
		navigationReceiver = new NavigationBroadcastReceiver();
		context.registerReceiver(navigationReceiver, filter);
	}

	public LocationDTO getLocation() {
		LocationDTO new_location = LocationServiceManager.getCachedLocation();
		// A null cache result keeps the earlier location, so this returns null only while none has
		// been stored.
		if (new_location != null) {
			location = new_location;
		}
		return location;
	}

	public LocationDTO getCachedLocation() {
		if (location != null) {
			return location;
		}
		return getLocation();
	}

	public class NavigationBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.taobao.passivelocation.business.CITY_SWITCH".equals(intent.getAction())) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					String city = bundle.getString("city_on_switched");
					if (!TextUtils.isEmpty(city)) {
						LocationDTO locationDto = JSON.parseObject(city,LocationDTO.class);
						if (locationDto != null) {
							System.out.print(JSON.toJSONString(locationDto));
						}
					}
				}
			} else if (LOCATION_BROADCAST_FILTER.equals(intent.getAction())) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					String city = bundle.getString("locationResult");
					if (!TextUtils.isEmpty(city)) {
						LocationDTO locationDto;
						// Malformed JSON or a null parse leaves the user's previous coordinates
						// untouched.
						try {
							locationDto = JSON.parseObject(city,LocationDTO.class);
						} catch (JSONException e) {
							return;
						}
						if (locationDto == null) {
							return;
						}
						// Coordinates are stored as strings, built by concatenating each number
						// with an empty string.
						JuPluginApp.getJu().getJuUser().longitude = locationDto.getLongitude() + "";
						JuPluginApp.getJu().getJuUser().latitude = locationDto.getLatitude() + "";
						MtopWrapper.setCoordinates(JuPluginApp.getApp(), JuPluginApp.getJu().getJuUser().longitude,JuPluginApp.getJu().getJuUser().latitude);
					}
				}
			}
		}
	}

	public static void unRegisterReceiver(Context context) {
		if (navigationReceiver != null) {
			context.unregisterReceiver(navigationReceiver);
			navigationReceiver = null;
		}
	}
}
