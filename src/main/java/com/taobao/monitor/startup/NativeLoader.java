/*
 * Decides once, when the class is first used, whether to load the dexposed native library: only
 * when external storage was found and the flag file exists. Any failure leaves nativeLoaded false.
 */
package com.taobao.monitor.startup;

import java.io.File;

public class NativeLoader {

    static boolean nativeLoaded = false;

    static {
        try {
            if (MonitorBootstrap.sSdCardEnable){
                File attachFlagFile = new File("/sdcard/OnLineMonitorTest.txt");
                if (attachFlagFile.exists()) {
                    System.loadLibrary("dexposed");
                    nativeLoaded = true;
                }
            }
        } catch (Throwable tr) {
        }
    }
}
