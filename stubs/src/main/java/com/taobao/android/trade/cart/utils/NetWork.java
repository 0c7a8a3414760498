// Stand-in for the cart kit's network check (com.taobao.android.trade.cart.utils.NetWork): the device's active
// network, and the APN proxy that ConnectionChangeReceiver reads from the carriers table and sets for HTTP.
package com.taobao.android.trade.cart.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

public class NetWork {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static String GetNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) {
            return "";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getTypeName();
    }

    /** The "proxy" and "port" columns of the first row at uri, as "host" and "port"; null if there is no proxy. */
    public static HashMap<String, String> getProxyInfo(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"proxy", "port"}, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String host = cursor.getString(0);
            if (host == null || host.length() == 0) {
                return null;
            }
            HashMap<String, String> proxy = new HashMap<String, String>();
            proxy.put("host", host);
            proxy.put("port", cursor.getString(1));
            return proxy;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void setProxy(String host, String port) {
        System.setProperty("http.proxyHost", host);
        if (port != null) {
            System.setProperty("http.proxyPort", port);
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
