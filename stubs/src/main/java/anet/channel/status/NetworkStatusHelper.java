// Stand-in for the network library's NetworkStatusHelper (outside code that nobody holds): tells whether the device is online.
package anet.channel.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStatusHelper {
    private static Context context;

    private NetworkStatusHelper() {
    }

    public static void startListener(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Whether the device has a connected network; without a context it counts as connected. */
    public static boolean isConnected() {
        if (context == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
