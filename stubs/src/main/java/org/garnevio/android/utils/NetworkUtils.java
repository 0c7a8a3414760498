// Stand-in for the garnevio utilities' network helper: the active network's state from the platform's ConnectivityManager.
package org.garnevio.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** The active network's type and subtype names, or null without one. */
    public static String[] getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? null : new String[] {info.getTypeName(), String.valueOf(info.getSubtypeName())};
    }
}
