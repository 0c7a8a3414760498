/*
 * Adapts a LocationInfo into the location type used here, copying the offset coordinates, accuracy
 * and city, with the provider named "Ali-" plus the location module.
 */
package com.taobao.jusdk.locate;

import android.taobao.locate.LocationInfo;

/**
 * 
 * 阿里定位结果
 * 
 */
public class AliLocation extends GoogleLocation {

	public AliLocation(String provider) {
		super(provider);
	}

	/**
	 * 根据LocationInfo初始化一个AliLocation
	 */
	public static AliLocation fromLocationInfo(LocationInfo info) {
		AliLocation l = new AliLocation("Ali-" + info.getLocationModule());
		l.longitude = info.getOffsetLongitude();
		l.latitude = info.getOffsetLatitude();
		l.accuracy = (float) info.getAccuracy();
		// Only the city is filled; the address's other parts stay null.
		l.address = new AliLocation.Address();
		l.address.setCity(info.getCityName());
		return l;
	}

}
