/*
 * Keeps one shared connectivity receiver in a static field and registers it with the application
 * context for connectivity-change and shutdown broadcasts. Listeners are added to and removed from
 * that receiver, so adding only takes effect after registerConnectionChangeListener has created
 * it; earlier calls are dropped silently. Unregistering clears the field, so a later register call
 * builds a fresh receiver without the old listeners.
 */
package com.taobao.ju.android.common.util;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.taobao.ju.android.common.ConnectionStateChangeBroadcastReceiver;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.JuLog;

public class ConnectionChangeHelper {
    private static final String TAG = ConnectionChangeHelper.class.getSimpleName();

    private static ConnectionStateChangeBroadcastReceiver mConnectionBroadcastReceiver;

    public static void addOnConnectionChangeListener(ConnectionStateChangeBroadcastReceiver.OnConnectionChangeListener onConnectionChangeListener) {
        if (mConnectionBroadcastReceiver != null) {
            mConnectionBroadcastReceiver.addOnConnectionChangeListener(onConnectionChangeListener);
        }
    }

    public static void removeOnConnectionChangeListener(ConnectionStateChangeBroadcastReceiver.OnConnectionChangeListener listener) {
        if (mConnectionBroadcastReceiver != null) {
            mConnectionBroadcastReceiver.removeOnConnectionChangeListener(listener);
        }
    }

    /**
     * Calling this twice without unregistering reuses the same receiver object and registers it
     * with the application again.
     */
    public static void registerConnectionChangeListener() {
        if (mConnectionBroadcastReceiver == null) {
            mConnectionBroadcastReceiver = new ConnectionStateChangeBroadcastReceiver();
        }
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        Global.getApplication().registerReceiver(mConnectionBroadcastReceiver, filter);
    }

    public static void unregisterConnectionChangeListener() {
        if (mConnectionBroadcastReceiver != null) {
            try {
                Global.getApplication().unregisterReceiver(mConnectionBroadcastReceiver);
                // The field is cleared only when unregistering succeeds; if it throws, the
                // receiver stays set and the error is just logged.
                mConnectionBroadcastReceiver = null;
            } catch (Exception e) {
                JuLog.e(TAG, e);
            }
        }
    }

}
