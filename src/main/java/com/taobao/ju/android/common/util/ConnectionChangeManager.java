/*
 * Keeps one process-wide broadcast receiver that passes connectivity changes and device shutdown
 * on to registered listeners. registerConnectionChangeListener must run before listeners are
 * added, because add and remove do nothing while no receiver exists. Unregistering drops the
 * receiver, so listeners added earlier are lost and must be added again after the next register.
 */
package com.taobao.ju.android.common.util;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.taobao.ju.android.common.ConnectionStateChangeBroadcastReceiver;
import com.taobao.ju.android.common.ConnectionStateChangeBroadcastReceiver.OnConnectionChangeListener;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.LogUtil;

public class ConnectionChangeManager {

    private static ConnectionStateChangeBroadcastReceiver receiver;

    private static final String tag = ConnectionChangeManager.class.getSimpleName();

    public static void addOnConnectionChangeListener(OnConnectionChangeListener l) {
        if (receiver != null) {
            receiver.addOnConnectionChangeListener(l);
        }
    }

    public static void removeOnConnectionChangeListener(OnConnectionChangeListener l) {
        if (receiver != null) {
            receiver.removeOnConnectionChangeListener(l);
        }
    }

    public static void registerConnectionChangeListener() {
        if (receiver == null) {
            receiver = new ConnectionStateChangeBroadcastReceiver();
        }
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(Intent.ACTION_SHUTDOWN);
        iFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        AppContext.getApplication().registerReceiver(receiver, iFilter);
    }

    public static void unregisterConnectionChangeListener() {
        if (receiver != null) {
            try {
                AppContext.getApplication().unregisterReceiver(receiver);
                // The receiver is cleared only when unregistering succeeds. If the platform
                // throws, for example because the receiver was never registered, the old receiver
                // and its listeners are kept.
                receiver = null;
            }
            catch (Exception e) {
                LogUtil.e(tag, e);
            }
        }
    }

}
