/*
 * Relays Android connectivity broadcasts to registered listeners. Each received intent re-reads
 * the network type through NetworkUtil and sends one callback to every listener. Shutdown intents
 * and a NETWORK_NONE result report a closed connection, while cellular and wifi results also
 * record the type in AppState. Listeners are kept in a concurrent queue, so registering or
 * removing one while callbacks are being delivered does not throw.
 */
package com.taobao.ju.android.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ConnectionStateChangeBroadcastReceiver extends BroadcastReceiver {
    private final static String TAG = ConnectionStateChangeBroadcastReceiver.class.getSimpleName();

    /**
     * Callbacks go out in registration order; the contains guard in add keeps a listener from
     * being notified twice per event.
     */
    private ConcurrentLinkedQueue<OnConnectionChangeListener> listeners = new ConcurrentLinkedQueue<OnConnectionChangeListener>();

    public interface OnConnectionChangeListener {
        public void onWifiConnected();

        public void onMobileConnected();

        public void onConnectionClosed();
    }

    public void addOnConnectionChangeListener(OnConnectionChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnConnectionChangeListener(OnConnectionChangeListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("devuser", "onReceive");
        if (listeners != null) {
            // On device shutdown every listener hears onConnectionClosed whatever the current
            // network. The type lookup still runs, but its result is not used here.
            if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
                NetworkUtil.NetworkType networkType = NetworkUtil.updateAndGetCurrentNetworkType();
                for (OnConnectionChangeListener listener : listeners) {
                    listener.onConnectionClosed();
                }
            } else {
                NetworkUtil.NetworkType networkType = NetworkUtil.updateAndGetCurrentNetworkType();
                switch (networkType) {
                    // 2G, 3G and 4G share one branch, so listeners learn only that the connection
                    // is mobile, not which generation.
                    case NETWORK_2G:
                    case NETWORK_3G:
                    case NETWORK_4G:
                        for (OnConnectionChangeListener listener : listeners) {
                            listener.onMobileConnected();
                        }
                        AppState.getInstance(Global.getApplication()).setLastNetworkType(networkType);
                        break;
                    case NETWORK_WIFI:
                        for (OnConnectionChangeListener listener : listeners) {
                            listener.onWifiConnected();
                        }
                        AppState.getInstance(Global.getApplication()).setLastNetworkType(networkType);
                        break;
                    // The last network type is left unchanged here, so AppState keeps the most
                    // recent real connection rather than NETWORK_NONE.
                    case NETWORK_NONE:
                        for (OnConnectionChangeListener listener : listeners) {
                            listener.onConnectionClosed();
                        }
                        break;
                }
            }
        }
    }
}
