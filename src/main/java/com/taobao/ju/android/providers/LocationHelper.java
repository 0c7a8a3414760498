package com.taobao.ju.android.providers;

import com.taobao.ju.android.injectproviders.IAliLocationProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * With no provider, strings come back empty, numbers come back as 0, and getLocationObject returns
 * null.
 */
public class LocationHelper {

	@ExternalInject
	public static IAliLocationProvider aliLocationProvider;

	/**
	 * Without a provider this does nothing, and the listener is never called.
	 */
	public static void startLocate(IAliLocationProvider.OnLocationChangedListener onLocationChangedListener){
		if(aliLocationProvider != null){
			aliLocationProvider.startLocate(onLocationChangedListener);
		}
	}

	public static Object getLocationObject(){
		if(aliLocationProvider != null){
			return aliLocationProvider.getLocationObject();
		}
		return null;
	}

	public static String getLocaleCity(){
		if(aliLocationProvider != null){
			return aliLocationProvider.getLocaleCity();
		}
		return "";
	}

	public static String getDistrict(){
		if(aliLocationProvider != null){
			return aliLocationProvider.getDistrict();
		}
		return "";
	}

	/**
	 * The 0 returned with no provider cannot be told apart from a real coordinate of 0.
	 */
	public static Double getLongitude(){
		if(aliLocationProvider != null){
			return aliLocationProvider.getLongitude();
		}
		return new Double(0);
	}

	public static Double getLatitude(){
		if(aliLocationProvider !=  null){
			return aliLocationProvider.getLatitude();
		}
		return new Double(0);
	}

	public static Float getAccuracy(){
		if(aliLocationProvider != null){
			return aliLocationProvider.getAccuracy();
		}
		return Float.valueOf(0f);
	}

	public static String getCityCode(){
		if(aliLocationProvider != null){
			return aliLocationProvider.getCityCode();
		}
		return "";
	}
}
