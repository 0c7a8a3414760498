/*
 * Handles connectivity broadcasts by refreshing the manager's status and publishing the new net
 * type to Configuration. The manager's listener is called only when the net type changed.
 */
package com.taobao.downloader.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.downloader.Configuration;
import com.taobao.downloader.util.Log;

class NetworkChangeReceiver extends BroadcastReceiver {
    final NetworkManager manager;

    NetworkChangeReceiver(NetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //获取原来的网络连接状态
        int oldNetType = manager.networkStatus.netType;
        //更新网络状态
        manager.updateNetworkStatus();
        //更新连接配置
        Configuration.networkType = manager.networkStatus.netType;
        // Only netType is compared, so a bandwidth change alone, such as a Wi-Fi link speed going
        // from 54 to 72, triggers no callback.
        if (oldNetType == manager.networkStatus.netType) { //连接类型没有改变就不回调
            Log.debug("network", " network status is not changed {}", oldNetType);
        } else {
            if (manager.listener != null) {
                manager.listener.onChange(this.manager.networkStatus);
            }
        }
    }
}
