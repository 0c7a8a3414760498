/*
 * Reports whether the active network exists, is available and is connected or connecting.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 
 *  网络状态
 */
@TargetApi(9)
public class NetworkUtil2 {
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if(activeNetInfo != null && activeNetInfo.isAvailable()){
                // isConnectedOrConnecting also accepts the connecting state. Any exception, such
                // as a null context, leaves the result false.
                isAvailable = activeNetInfo.isConnected() || activeNetInfo.isConnectedOrConnecting();
            }
        } catch (Exception e) {
            LogUtil3.logError("AndroidUtil", e);
        }
        return isAvailable;
    }
}
