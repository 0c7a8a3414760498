// Stand-in for the push SDK's (ACCS) UtilityImpl: the network state, the system's http proxy and the device id.
package com.taobao.accs.utl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UtilityImpl {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getProxyHost(Context context) {
        return System.getProperty("http.proxyHost");
    }

    public static int getProxyPort(Context context) {
        try {
            return Integer.parseInt(System.getProperty("http.proxyPort"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Called by Utility.disableService through reflection: no push service runs here. */
    public static void disableService(Context context) {
    }

    /** The device's id: the platform's Android id (no device-id service runs here). */
    public static String getDeviceId(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }
}
