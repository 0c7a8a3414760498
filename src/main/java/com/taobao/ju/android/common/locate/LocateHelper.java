/*
 * Decides whether a new Location should replace the last kept one, checking age first and then
 * accuracy and provider. It also formats an AMapLocation into a multi-line string, which it logs
 * and returns.
 */
package com.taobao.ju.android.common.locate;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.verify.Verifier;

public class LocateHelper {
	/**
	 * Two minutes in milliseconds, compared against differences of Location.getTime() values.
	 */
	private static final int TWO_MINUTES = 2 * 60 * 1000;

	public LocateHelper() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static boolean isBetterLocation(Location location,Location lastLocation){
		if (lastLocation == null) {
			// 如果现在位置为空，当然是新位置更精确
			return true;
		}
		// 检查新位置是不是更及时（新位置更新）
		long timeDelta = location.getTime() - lastLocation.getTime();
		// For example, a new fix at 200000 ms against a last fix at 50000 ms gives a delta of
		// 150000, which is over 120000, so it wins whatever its accuracy.
		boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
		boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
		boolean isNewer = timeDelta > 0;

		// 如果距离超过一定的时间被认为新位置的话，使用新位置
		if (isSignificantlyNewer) {
			return true;
			// 如果新的位置是重要比过去旧，它不使用它
		} else if (isSignificantlyOlder) {
			return false;
		}

		// 检查新位置是不是更准确
		int accuracyDelta = (int) (location.getAccuracy() - lastLocation
				.getAccuracy());
		// A positive delta means the new fix has a larger error radius. The int cast truncates, so
		// a 0.5 m difference counts as no change.
		boolean isLessAccurate = accuracyDelta > 0;
		boolean isMoreAccurate = accuracyDelta < 0;
		// For example, a fix newer by 30 s with accuracy 50 against 20 gives a delta of 30. It is
		// less accurate but not by over 200, so it wins only if the providers match.
		boolean isSignificantlyLessAccurate = accuracyDelta > 200;

		// 检查两个Location是不是来自相同的源
		boolean isFromSameProvider = isSameProvider(location.getProvider(),
				lastLocation.getProvider());

		// 判断位置是不是改善
		boolean isBetterLocation = isMoreAccurate
				|| (isNewer && !isLessAccurate)
				|| (isNewer && !isSignificantlyLessAccurate && isFromSameProvider);
		return isBetterLocation;
	}
	
	/**
	 * Two null providers count as the same.
	 */
	public static boolean isSameProvider(String provider1, String provider2) {
		if (provider1 == null) {
			return provider2 == null;
		}
		return provider1.equals(provider2);
	}
	
	/**
	 * Returns null on null input. Without extras, the city code and description stay empty
	 * strings.
	 */
	public static String printLocation(AMapLocation detailedLocation) {  
        if (detailedLocation == null) {  
        	JuLog.i("location","location is null");
        	return null;
        }  
        
        // 获取位置信息  
        Double geoLat = detailedLocation.getLatitude();  
        Double geoLng = detailedLocation.getLongitude();  
        String cityCode = "";  
        String desc = "";  
        Bundle bundle = detailedLocation.getExtras();  
        if (bundle != null) {  
            // 获取城市编码  
            cityCode = bundle.getString("citycode");  
            // 获取位置描述信息  
            desc = bundle.getString("desc");  
        }  
        String str = ("定位成功:(" + geoLng + "," + geoLat  
                + ")" + "\n精    度    :" + detailedLocation.getAccuracy()+"米")  
                + "\n定位方式:" + detailedLocation.getProvider() + "\n城市编码:" + cityCode  
                + "\n位置描述:" + desc + "\n省:" + detailedLocation.getProvince()  
                + "\n市：" + detailedLocation.getCity() + "\n区(县)："  
                + detailedLocation.getDistrict() + "\n城市编码："  
                + detailedLocation.getCityCode() +"\n区域编码：" + detailedLocation.getAdCode();
        JuLog.i("location",str);
        return str;

    }  

}
