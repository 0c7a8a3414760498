/*
 * Checks whether a mobile or Wi-Fi network is connected or connecting, and reports a failed check
 * to one process-wide listener. The listener sits in a static field set through
 * setNetConnectListener. checkNetConnectReady calls isNetValiable and, only when the answer is
 * false and a listener is set, calls onNetConnectFailed before returning that same answer.
 */
package com.tmall.wireless.netbus.netListener.netenv;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetEnvManager {

	private static ITMNetConnectListener mNetConnectCheckListener;

	public static ITMNetConnectListener getmNetConnectListener() {
		return mNetConnectCheckListener;
	}

	public static void setNetConnectListener(
			ITMNetConnectListener mNetConnectListener) {
		mNetConnectCheckListener = mNetConnectListener;
	}

	public static boolean isNetValiable(Context context) {

		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo mobileConnect = connectivity
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiConnect = connectivity
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// Only the mobile and Wi-Fi types are consulted; a null NetworkInfo for a type counts as
		// not connected, so a device reachable only some other way reports false.
		boolean isNetWorkSuccess = (((null != mobileConnect) && mobileConnect
				.isConnectedOrConnecting()) || ((null != wifiConnect) && wifiConnect
				.isConnectedOrConnecting()));

		return isNetWorkSuccess;
	}

	public static boolean checkNetConnectReady(Context context) {
		
		boolean isNetValiable = isNetValiable(context);
		if (!isNetValiable) {
			// With no listener registered, a failed check is still returned to the caller but
			// nobody is notified.
			if (null != mNetConnectCheckListener) {
				mNetConnectCheckListener.onNetConnectFailed();
			}
		}
		return isNetValiable;
	}
}
