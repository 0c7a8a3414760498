/*
 * Classifies the device's connection using ConnectivityManager and TelephonyManager. IsWifiNetwork
 * and getNetworkTypeName both take the first network that is connected or connecting and test its
 * type name. getNetworkTypeName also maps a mobile link to 2G or 3G from the telephony network
 * type, and takes its context from the ProxyRegistry proxy instead of a parameter.
 */
package com.tmall.wireless.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tmall.wireless.common.core.ProxyRegistry;

public class NetworkUtils2 {

	public static final String NET_WIFI = "WIFI";
	public static final String NET_3G = "3G";
	public static final String NET_2G = "2G";

	/**
	 * Returns false when no network is connected or connecting, because type stays "NO". The
	 * context must not be null.
	 */
	public static boolean IsWifiNetwork(Context context) {
		boolean flag = false;
		ConnectivityManager conMan = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		String type = "NO";
		NetworkInfo[] info = conMan.getAllNetworkInfo();

		if (info != null) {
			for (int i = 0; i < info.length; i++) {
				if (info[i] != null) {
					NetworkInfo.State mobileState = info[i].getState();

					if (mobileState == NetworkInfo.State.CONNECTED
							|| mobileState == NetworkInfo.State.CONNECTING) {
						type = info[i].getTypeName();
						break;
					}
				}
			}
		}
		if (type.equalsIgnoreCase("WIFI")) {
			flag = true;
		}
		return flag;
	}

	/**
	 * Checks only the active network and reports whether it is available. A null context or no
	 * active network gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
	
	public static String getNetworkTypeName() {
		
		Context context = ProxyRegistry.getProxy().getContext();
		
		ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Because type starts as "WIFI", a device with no connected or connecting network is
        // reported as WIFI.
        String type = "WIFI";
        NetworkInfo info[] = null;
        try {
        	info = conMan.getAllNetworkInfo();	
        } catch(Exception e) {
        	e.printStackTrace();
        	// If the network list cannot be read, the result falls back to 3G.
        	return NET_3G;
        }
        
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i] != null) {
                    NetworkInfo.State mobileState = info[i].getState();

                    if (mobileState == NetworkInfo.State.CONNECTED
                            || mobileState == NetworkInfo.State.CONNECTING) {
                        type = info[i].getTypeName();
                        break;
                    }
                }
            }
        }
        if (type.equalsIgnoreCase("WIFI")) {
            type = NET_WIFI;
        } else if (type.equalsIgnoreCase("MOBILE")) {
        	TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			int sub = manager.getNetworkType();
			// Only CDMA, GPRS and EDGE count as 2G; every other mobile subtype is reported as 3G.
			// Other non-mobile type names are returned as they are.
			switch (sub) {
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
				type = NET_2G;
				break;
			default:
				type = NET_3G;
				break;

			}
        }
        return type;
	}
}
