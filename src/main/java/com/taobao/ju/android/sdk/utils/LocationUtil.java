/*
 * Location helpers. One computes the great-circle distance in meters between two
 * latitude/longitude points in degrees, using the haversine formula on a sphere. Another formats a
 * meter value for display, and a third checks the fine location permission. The DecimalFormat is
 * created lazily on first format call and reused afterwards.
 */
package com.taobao.ju.android.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.taobao.verify.Verifier;

import java.text.DecimalFormat;

public class LocationUtil {
	
	private final static String tag = LocationUtil.class.getSimpleName();
	private static DecimalFormat distanceFormat = null;

	public LocationUtil() {
		// 永不执行，仅保留对 Verifier 类的引用
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public static double getDistanceOfTwoPoints(double lat1, double lng1,
			double lat2, double lng2) {
		// 纬度（弧度）
		double radLat1 = toRadians(lat1);
		double radLat2 = toRadians(lat2);
		double a = radLat1 - radLat2;

		// 经度差（弧度）
		double b = toRadians(lng1) - toRadians(lng2);

		// Haversine central angle: 2·asin(√(sin²(Δlat/2) + cos lat1·cos lat2·sin²(Δlng/2))), in
		// radians. Multiplying by the radius gives the arc length.
		double distance = 2 * Math
				.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
						+ Math.cos(radLat1) * Math.cos(radLat2)
						* Math.pow(Math.sin(b / 2), 2)));
		// 乘上地球赤道半径，求得距离
		distance = distance * 6378137;
		// 距离精度
		distance = Math.round(distance * 10000) / 10000;
		return distance;
	}

	private static double toRadians(double value) {
		return value * Math.PI / 180;
	}
	
	/**
	 * 获取距离的标准化字符串
	 * 
	 * @param distance
	 *            单位米（m）
	 * @return 如果 < 1000 则返回xxx m 。如果 >50000 则返回 >50km 。否则返回 xxx km。
	 */
	public static String getDistanceString(double distance) {
		
		// "#.0" keeps one decimal. For example, 850 gives "850.0 m" and 12345 gives "12.3 km". The
		// bounds are strict, so exactly 50000 gives "50.0 km".
		if(distanceFormat == null)
			distanceFormat = new DecimalFormat("#.0");
		
		if (distance < 1000) {
			return distanceFormat.format(distance) + " m";
		}
		if (distance > 50000) {
			return ">50km";
		}

		return distanceFormat.format(distance / 1000) + " km";
	}
	
	/**
	 * 是否有GPS权限
	 */
	public static boolean checkLocationPermission(Context context){
		int permission = PackageManager.PERMISSION_DENIED;
		try {
			permission = context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION");
		} catch (Exception e) {
			JuLog.e(tag, e);
		}
		// Any exception, including a null context, leaves PERMISSION_DENIED in place, so the
		// result is false.
		return (permission == PackageManager.PERMISSION_GRANTED) ? true : false;
	}

}
