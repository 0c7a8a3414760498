/*
 * Helpers for location fixes: deciding whether a new fix should replace the current best,
 * comparing provider names, and logging an AMap fix as readable text.
 */
package com.taobao.ju.android.locate;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.taobao.ju.android.sdk.util.Logger2;

public class LocationUtils {

	private static final int TWO_MINUTES= 1000 * 60 * 2;

	/**
	 * A new fix wins when there is no current best, when it is over two minutes newer, or, within
	 * two minutes, when it is more accurate, newer and no less accurate, or newer, at most 200
	 * less accurate and from the same provider. Example: 90 s newer with accuracy 150 against 50
	 * gives a delta of 100, so it wins only if the providers match.
	 */
	public static boolean isBetterLocation(Location location, Location currentBestLocation) {
		boolean isBetter= true;
		if (null != currentBestLocation) {
			long timeDelta= location.getTime() - currentBestLocation.getTime();
			boolean isSignificantlyNewer= timeDelta > TWO_MINUTES;
			boolean isSignificantlyOlder= timeDelta < -TWO_MINUTES;
			boolean isNewer= timeDelta > 0;

			// If it's been more than two minutes since the current location,
			// use the new location
			if (isSignificantlyNewer) {
				isBetter= true;
				// If the new location is more than two minutes older, it is
				// worse
			} else if (isSignificantlyOlder) {
				isBetter= false;
			} else if (!isSignificantlyOlder) {
				// The difference is truncated to int, so 10.7 against 10.2 gives 0 and counts as
				// equally accurate.
				int accuracyDelta= (int)(location.getAccuracy() - currentBestLocation.getAccuracy());
				boolean isLessAccurate= accuracyDelta > 0;
				boolean isMoreAccurate= accuracyDelta < 0;
				boolean isSignificantlyLessAccurate= accuracyDelta > 200;

				boolean isSameProvider= isSameProvider(location.getProvider(), currentBestLocation.getProvider());

				if (isMoreAccurate) {
					isBetter= true;
				} else if (isNewer && !isLessAccurate) {
					isBetter= true;
				} else if (isNewer && !isSignificantlyLessAccurate && isSameProvider) {
					isBetter= true;
				} else {
					isBetter= false;
				}
			}
		}
		return isBetter;
	}

	/**
	 * Two null provider names count as the same; a null and a non-null name do not.
	 */
	public static boolean isSameProvider(String provider1, String provider2) {
		if (provider1 == null) {
			return provider2 == null;
		}
		return provider1.equals(provider2);
	}

	public static String printLocation(AMapLocation location) {
		if (null == location) {
			Logger2.i("location", "location is null");
			return null;
		}

		String lat= String.valueOf(location.getLatitude());
		String lon= String.valueOf(location.getLongitude());

		// These stay empty only when the fix has no extras bundle; a bundle lacking the key yields
		// null.
		String citycode= "";
		String desc= "";
		Bundle locBundle= location.getExtras();
		if (null != locBundle) {
			citycode= locBundle.getString("citycode");
			desc= locBundle.getString("desc");
		}

		// The text is both logged at info level and returned.
		String locDesc= "定位成功:(" + lon + "," + lat + ")\n" + "精    度    :"
				+ location.getAccuracy() + "米\n" + "定位方式:"
				+ location.getProvider() + "\n" + "城市编码:" + citycode + "\n"
				+ "位置描述:" + desc + "\n" + "省:" + location.getProvince() + "\n"
				+ "市：" + location.getCity() + "\n" + "区(县)："
				+ location.getDistrict() + "\n" + "城市编码："
				+ location.getCityCode() + "\n" + "区域编码："
				+ location.getAdCode();

		Logger2.i("location", locDesc);

		return locDesc;
	}
}
