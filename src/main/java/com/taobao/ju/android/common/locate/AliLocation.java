/*
 * Wraps a LocationInfo as an AliLocation. The provider string is "Ali-" plus the location module,
 * and a fresh Address carries only the city name.
 */
package com.taobao.ju.android.common.locate;

import android.taobao.locate.LocationInfo;

import com.taobao.verify.Verifier;

/**
 * 对阿里的位置作一个封装
 */
public class AliLocation extends GoogleLocation{
	public AliLocation(String provider) {
		super(provider);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static AliLocation fromAliLocationInfo(LocationInfo aliLocation){
		AliLocation location = new AliLocation("Ali-"+aliLocation.getLocationModule());
		// The offset coordinates are copied, not the raw ones. The double accuracy is narrowed to
		// float.
		location.longitude = aliLocation.getOffsetLongitude();
		location.latitude = aliLocation.getOffsetLatitude();
		location.accuracy = (float) aliLocation.getAccuracy();
		Address addr = new Address();
		addr.setCityName(aliLocation.getCityName());
		location.addr = addr;
		return location;
	}
}
