/*
 * Forwards connection-change listener registration and removal to one static broadcast receiver
 * held by the class. Both calls do nothing while that receiver is null, so a listener passed at
 * such a time is neither added nor reported as rejected.
 */
package unnamed;

import com.taobao.ju.android.common.ConnectionStateChangeBroadcastReceiver;

public class ConnectivityListeners {

    private static final String TAG = ConnectivityListeners.class.getSimpleName();
    private static ConnectionStateChangeBroadcastReceiver receiver;

    public static void addListener(ConnectionStateChangeBroadcastReceiver.OnConnectionChangeListener listener) {
        if (receiver != null) {
            receiver.addOnConnectionChangeListener(listener);
        }
    }

    public static void removeListener(ConnectionStateChangeBroadcastReceiver.OnConnectionChangeListener listener) {
        if (receiver != null) {
            receiver.removeOnConnectionChangeListener(listener);
        }
    }


}
