/*
 * Lazily created singleton that tracks the connection type and bandwidth in one NetworkStatus
 * object. Construction reads the current status, copies the net type into Configuration, and
 * registers a NetworkChangeReceiver that refreshes the status and calls the listener set here;
 * destroy unregisters it. netType is 0 with no service or no active network, 1 for metered Wi-Fi,
 * 4 for unmetered Wi-Fi and 2 for any other active network.
 */
package com.taobao.downloader.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.net.ConnectivityManagerCompat;
import android.telephony.TelephonyManager;

import com.taobao.downloader.Configuration;

import java.io.Serializable;

public class NetworkManager {
    /**
     * The first call with a non-null context creates the instance; later calls return it and
     * ignore their context, while a null context before creation yields null.
     */
    public static NetworkManager getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new NetworkManager(context);
        }
        return instance;
    }

    public void setNetChangeListener(NetChangeListener listener) {
        this.listener = listener;
    }

    public TaskManager.NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    private NetworkManager(Context context) {
        this.context = context;
        networkStatus = new TaskManager.NetworkStatus();
        //获取网络状态
        updateNetworkStatus();
        //设置下载策略参数
        Configuration.networkType = networkStatus.netType;
        //注册网络改变广播监听器
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver(this);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Unregisters the receiver but keeps the static instance, so getInstance still returns this
     * object afterwards.
     */
    public void destroy() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Writes into the existing networkStatus object, so any holder of the object returned by
     * getNetworkStatus sees the new values.
     */
    final void updateNetworkStatus() {
        //获取服务
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            resetNetworkStatus();
        } else {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null) {
                resetNetworkStatus();
            } else {
                // A throw partway leaves earlier writes in place, for example a new netType next
                // to the previous bandWidth.
                try {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        //设置连接类型:计费wifi为1,不计费wifi为4
                        networkStatus.netType = isMetered(manager) ? 1 : 4;
                        //设置带宽
                        WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                        WifiInfo winfo = wm.getConnectionInfo();
                        // For Wi-Fi, bandWidth is the link speed reported by WifiInfo, in Mbps.
                        networkStatus.bandWidth = winfo.getLinkSpeed();
                    } else { //非wifi连接
                        //设置连接类型
                        networkStatus.netType = 2;
                        //设置带宽
                        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                        // For other networks, bandWidth holds the TelephonyManager network type
                        // constant rather than a speed.
                        networkStatus.bandWidth = tm.getNetworkType();
                    }
                } catch (Throwable e) {

                }
            }
        }
    }

    private static boolean isMetered(ConnectivityManager cm) {
        boolean metered = false;
        try {
            // API 16 and later use the platform method; older versions go through the
            // support-library compat helper.
            if (Build.VERSION.SDK_INT >= 16) {
                metered = cm.isActiveNetworkMetered();
            } else {
                metered = ConnectivityManagerCompat.isActiveNetworkMetered(cm);
            }
        } catch (Throwable e) {

        }
        // Any failure leaves the result false, so Wi-Fi is then reported as type 4.
        return metered;
    }

    private void resetNetworkStatus() {
        networkStatus.netType = 0;
        networkStatus.bandWidth = 0;
    }

    private static NetworkManager instance = null;

    NetChangeListener listener;

    TaskManager.NetworkStatus networkStatus;

    private Context context;

    private BroadcastReceiver receiver;

    public interface NetChangeListener extends Serializable {
        void onChange(TaskManager.NetworkStatus networkStatus);
    }
}
