// Stand-in for the Laiwang protocol's small device store (com.selrovel.protocol.util.ByteCodec): values kept in the
// app's preferences, the user id that the server registered, and the network type.
package com.selrovel.protocol.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ByteCodec {

    private static SharedPreferences store;

    public static void init(Context context) {
        store = context.getApplicationContext().getSharedPreferences("lwp", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        if (store != null) {
            store.edit().putString(key, value).apply();
        }
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static String getString(String key) {
        return store == null ? null : store.getString(key, null);
    }

    public static long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getString(key));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getUid() {
        return getString("l_u");
    }

    /** The active network's type (ConnectivityManager.TYPE_*), or -1 without one. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
