/*
 * Forwards network quality changes to the scheduler supplier as a slow or not-slow flag, but only
 * once PhenixInitializer has set sInited.
 */
package com.taobao.phenix.compat;

import anet.channel.monitor.INetworkQualityChangeListener;
import anet.channel.monitor.NetworkSpeed;

import anetwork.channel.monitor.Monitor;

import com.taobao.phenix.loader.network.NetworkQualityListener;
import com.taobao.rxm.schedule.SchedulerSupplier;

/**
 * Change running operations update when network quality changed
 *
 */
final class NetworkSpeedChangeListener implements INetworkQualityChangeListener {
    @Override
    public void onNetworkQualityChanged(NetworkSpeed qualityNow) {
        // Until onCreate sets sInited, which happens after the listener is registered, changes are
        // dropped.
        if (PhenixInitializer.sInited) {
            com.taobao.phenix.c.c.d("Network", "network speed detect: %K/s", (int) (Monitor.getNetSpeedValue() * 1024));
            SchedulerSupplier schedulerSupplier = com.taobao.phenix.intf.c.instance().schedulerBuilder().build();
            // Suppliers that do not implement NetworkQualityListener are left untouched.
            if (schedulerSupplier instanceof NetworkQualityListener) {
                ((NetworkQualityListener) schedulerSupplier).onNetworkQualityChanged(qualityNow == NetworkSpeed.Slow);
            }
        }
    }
}
