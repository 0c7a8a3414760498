/*
 * Forwards bundle events from the Atlas framework to OnLineMonitor, turning each handled event
 * type into a status code that is passed with the bundle's location. startBundleWatch registers
 * one new instance as a listener.
 */
package com.taobao.monitor.startup;

import android.taobao.atlas.framework.Atlas;

import com.taobao.onlinemonitor.OnLineMonitor;

import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;

public class BundleWatcher implements BundleListener {

    public void bundleChanged(BundleEvent event) {
        if (event != null && event.getBundle() != null) {
            // Mapping: type 1 gives 1, 10086 gives 0, 2 gives 3, 10087 gives 2; any other type is
            // ignored.
            switch (event.getType()) {
                case 1:
                    OnLineMonitor.onInstallBundler(event.getBundle().getLocation(), 1);
                    break;
                case 10086:
                    OnLineMonitor.onInstallBundler(event.getBundle().getLocation(), 0);
                    break;
                case 2:
                    OnLineMonitor.onInstallBundler(event.getBundle().getLocation(), 3);
                    break;
                case 10087:
                    OnLineMonitor.onInstallBundler(event.getBundle().getLocation(), 2);
                    break;
            }
        }

    }

    public static void startBundleWatch() {
        //监听Bundle事件
        Atlas.getInstance().addBundleListener(new BundleWatcher());
    }
}
