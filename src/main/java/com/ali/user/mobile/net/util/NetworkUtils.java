/*
 * Static helpers that report connectivity through Android's ConnectivityManager, fetched on each
 * call from the application context held by DataProviderFactory. getProxy builds an HttpHost from
 * the system default proxy, but only when the active network is available and of mobile type.
 * getNetType returns the active network's type constant. isNetworkAvailable scans all networks
 * rather than only the active one.
 */
package com.ali.user.mobile.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.verify.Verifier;

import org.apache.http.HttpHost;

public class NetworkUtils {

	public NetworkUtils() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static HttpHost getProxy() {
		HttpHost proxy = null;
		NetworkInfo info = getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			// the system proxy is only used on mobile networks
			if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				String host = Proxy.getDefaultHost();
				int port = Proxy.getDefaultPort();
				// With no default proxy host the result stays null, and on any non-mobile network
				// such as Wi-Fi it is null as well, so callers must handle a null proxy.
				if (host != null) {
					proxy = new HttpHost(host, port);
				}
			}
		}
		return proxy;
	}

	public static NetworkInfo getActiveNetworkInfo() {
		ConnectivityManager mCm = (ConnectivityManager) DataProviderFactory
		        .getApplicationContext().getSystemService(
		                Context.CONNECTIVITY_SERVICE);
		return mCm.getActiveNetworkInfo();
	}

	public static int getNetType() {
		// -1 means there is no active network; otherwise the value is a ConnectivityManager TYPE_*
		// constant such as TYPE_WIFI or TYPE_MOBILE.
		int i = -1;
		ConnectivityManager mCm = (ConnectivityManager) DataProviderFactory
		        .getApplicationContext().getSystemService(
		                Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mCm.getActiveNetworkInfo();
		if (info == null) {
		} else {
			i = info.getType();
		}
		return i;
	}

	public static boolean isNetworkAvailable() {
		boolean bool = false;
		ConnectivityManager mConnectivity = (ConnectivityManager) DataProviderFactory
		        .getApplicationContext().getSystemService(
		                Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netWorkInfos = mConnectivity.getAllNetworkInfo();
		if (netWorkInfos != null) {
			for (NetworkInfo info : netWorkInfos) {
				if (info != null) {
					// A network that is still CONNECTING counts as available, so true can come
					// back before traffic can flow; false means no network is connected or
					// connecting.
					if (info.getState() == NetworkInfo.State.CONNECTED
					        || info.getState() == NetworkInfo.State.CONNECTING) {
						return true;
					}
				}
			}
		}
		return bool;
	}

}
