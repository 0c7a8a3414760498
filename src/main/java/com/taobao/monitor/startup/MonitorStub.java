/*
 * Provides the hook entry that MonitorBootstrap runs when the native library has loaded.
 */
package com.taobao.monitor.startup;

public class MonitorStub {

    static void runHook() {
    }
}
