/*
 * Works out what kind of connection the device has and reports it as a NetworkType or its
 * lowercase label. getCurrentType first returns any type cached in AppState. Otherwise it checks
 * in order: whether any network is up, whether the active network is Wi-Fi, and then the mobile
 * radio subtype. updateAndGetCurrentNetworkType is the only method here that refreshes that cache.
 * Until it is called, a cached type is returned even if the real connection has changed.
 */
package com.taobao.ju.android.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.Logger;

public class NetworkUtil {
	private static final String TAG = NetworkUtil.class.getSimpleName();

	/**
	 * Each constant carries the lowercase label that getType returns and getCurrentTypeStr hands
	 * to callers, for example NETWORK_4G gives "4g".
	 */
	public enum NetworkType {
		NETWORK_NONE("none"), NETWORK_2G("2g"), NETWORK_3G("3g"),
		NETWORK_4G("4g"), NETWORK_WIFI("wifi"), NETWORK_UNKNOWN("unknown");

		String type;

		NetworkType(String type){
			this.type = type;
		}

		public String getType(){
			return type;
		}
	}

	public static String getCurrentTypeStr(){
		return getCurrentType().getType();
	}

	public static NetworkType getCurrentType(){
		// a cached network type takes precedence over detection
		if (AppState.getInstance(SdkContext.getApplication()).getCurrentNetworkType() != null) {
			return AppState.getInstance(SdkContext.getApplication()).getCurrentNetworkType();
		}
		// isNetWorkAvailable also counts a CONNECTING network, so a link that is still coming up
		// is classified rather than reported as none.
		if (!isNetWorkAvailable()) {
			return NetworkType.NETWORK_NONE;
		}

		if (isWifi()) {
			return NetworkType.NETWORK_WIFI;
		} else {
			TelephonyManager telManager = null;
			try {
				telManager = (TelephonyManager) SdkContext.getApplication()
						.getSystemService(Context.TELEPHONY_SERVICE);
			} catch (Exception e) {
				Logger.e(TAG, e);
			}
			// A failed or null telephony lookup reports no network rather than unknown.
			if (null == telManager) {
				return NetworkType.NETWORK_NONE;
			}

			// The raw integers match the platform constants by value. Any subtype not listed,
			// including newer radio types, falls to NETWORK_UNKNOWN. For example, 13 returns
			// NETWORK_4G and 15 returns NETWORK_3G.
			switch (telManager.getNetworkType()) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case 7: // TelephonyManager.NETWORK_TYPE_1xRTT
				case 11: // TelephonyManager.NETWORK_TYPE_IDEN
					return NetworkType.NETWORK_2G;
				case 13: // TelephonyManager.NETWORK_TYPE_LTE
					return NetworkType.NETWORK_4G;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case 14: // TelephonyManager.NETWORK_TYPE_EHRPD
				case 15: // TelephonyManager.NETWORK_TYPE_HSPAP
					return NetworkType.NETWORK_3G;
				default:
					return NetworkType.NETWORK_UNKNOWN;

			}

		}
	}

	/**
	 * Returns integer codes and ignores the AppState cache. It gives 1 for no network, a missing
	 * telephony service or any unlisted subtype, and 2 for GPRS or EDGE. It gives 3 both for Wi-Fi
	 * and for the four listed mobile subtypes.
	 */
	@Deprecated
	public static int getNetWorkType(){

		if (!isNetWorkAvailable()) {
			return 1;
		}

		if (isWifi()) {
			return 3;
		} else {
			TelephonyManager telManager = null;
			try {
				telManager = (TelephonyManager) SdkContext.getApplication()
						.getSystemService(Context.TELEPHONY_SERVICE);
			} catch (Exception e) {
				Logger.e(TAG, e);
			}
			if (null == telManager) {
				return 1;
			}

			switch (telManager.getNetworkType()) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
					return 2;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					return 3;
				default:
					return 1;

			}

		}
	}

	/**
	 * Scans every network the manager reports, not only the active one, and returns true as soon
	 * as any is connected or connecting. The service is obtained through AppHolder rather than
	 * SdkContext.
	 */
	public static boolean isNetWorkAvailable(){
		ConnectivityManager connectivity = (ConnectivityManager) AppHolder
				.getApplication().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED
							|| info[i].getState() == NetworkInfo.State.CONNECTING) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Stricter than isNetWorkAvailable: only the active network counts, and it must be both
	 * available and connected. Any exception leaves the result false.
	 */
	public static boolean isNetWorkConnected(){
		ConnectivityManager cm;
		boolean isNetworkAvailable = false;
		try {
			cm = getConnectivityManager();
			if (cm != null) {
				NetworkInfo netinfo = cm.getActiveNetworkInfo();
				if (netinfo != null) {
					if (netinfo != null && netinfo.isAvailable() && netinfo.isConnected()) {
						isNetworkAvailable = true;
					}
				}
			}
		} catch (Exception e) {
		}
		return isNetworkAvailable;
	}

	/**
	 * Exceptions are swallowed and yield null, so every caller must null-check the result.
	 */
	private static ConnectivityManager getConnectivityManager(){
		ConnectivityManager cm = null;
		try {
			cm = (ConnectivityManager) SdkContext.getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		} catch (Exception e) {}
		return cm;
	}

	/**
	 * The active network's type name must equal "WIFI" exactly. With no active network the result
	 * is false.
	 */
	public static boolean isWifi(){
		ConnectivityManager connectivityManager = getConnectivityManager();
		if (null == connectivityManager) {
			return false;
		} else {
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			if (null != activeNetworkInfo
					&& activeNetworkInfo.getTypeName()
					.equals("WIFI")) {

				return true;
			}
		}

		return false;
	}

	public static NetworkType updateAndGetCurrentNetworkType(){
		// The cache must be cleared first because getCurrentType returns any cached value. Without
		// this step the stale type would just be stored again.
		AppState.getInstance(SdkContext.getApplication()).setCurrentNetworkType( null);
		NetworkType type = getCurrentType();
		AppState.getInstance(SdkContext.getApplication()).setCurrentNetworkType( type);
		return type;
	}

}
