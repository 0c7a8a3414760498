/*
 * Receives broadcasts, reads the current network type and reports the change to an optional
 * callback. A shutdown broadcast always reports a closed connection. Otherwise the fresh type
 * picks the callback, and only Wi-Fi or mobile types are also written to the app's cached
 * variables.
 */
package com.taobao.ju.android.compat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.util.network.NetworkUtil;

/**
 * 
 * @desc 网络连接变化 listener
 *
 */
public class ConnectionStateChangeListener extends BroadcastReceiver {
    private static final String tag = ConnectionStateChangeListener.class.getSimpleName();
    /**
     * May be null; every callback below is guarded, so a null listener still lets the cache update
     * run.
     */
    private OnConnectionChangeListener listener;
    
    public ConnectionStateChangeListener(OnConnectionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtil.NetworkType newType;
        // The network type is refreshed in this branch too, but it is not saved to the cached
        // variables.
        if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
            newType = NetworkUtil.updateAndGetCurrentNetworkType();
            if (listener != null) {
                listener.onConnectionClosed();
            }
        } else {
            newType = NetworkUtil.updateAndGetCurrentNetworkType();
            // Types not listed here trigger no callback and no cache update.
            switch (newType) {
            case NETWORK_WIFI:
                if (listener != null) {
                    listener.onWifiConnected();
                }
                JuApp.getApp().getCachedVariables().updateNetworkType(newType);
                break;
            case NETWORK_2G:
            case NETWORK_3G:
            case NETWORK_4G:
                if (listener != null) {
                    listener.onMobileConnected();
                }
                JuApp.getApp().getCachedVariables().updateNetworkType(newType);
                break;
            // NONE is not cached, so the cached variables keep the last connected type.
            case NETWORK_NONE:
                if (listener != null) {
                    listener.onConnectionClosed();
                }
                break;
            }
        }
    }
    
    /**
     * 
     * @desc 网络连接变化回调
     *
     */
    public interface OnConnectionChangeListener {
        void onMobileConnected();
        void onWifiConnected();
        void onConnectionClosed();
    }
}
