/*
 * Wraps a native library behind static methods on one shared instance; each public method first
 * checks whether the library loaded, so calls do nothing or return false when it did not.
 */
package com.dv;

import android.content.Context;

public class DVSDK {

    private final static DVSDK instance = new DVSDK();
    /**
     * Written only by the static initializer below and read by every public method as the gate for
     * native calls.
     */
    private static boolean libraryLoaded = false;
    private DVSDKListener listener;

    public interface DVSDKListener {
        public void onReceivedData(byte[] data);
    }

    static {
        try {
            System.loadLibrary("DVSDK");
            libraryLoaded = true;
        } catch (Throwable e) {
            libraryLoaded = false;
        }
    }

    native void initDVSDK();

    native void processData(byte[] data, int size);

    native void startModem();

    native void stopModem();

    // public methods
    public static void process(byte[] data, int size) {
        if (libraryLoaded) {
            instance.processData(data, size);
        }
    }

    public static void stop() {
        if (libraryLoaded) {
            instance.stopModem();
        }
    }

    public static boolean start(DVSDKListener listener) {
        if (listener == null || !libraryLoaded) {
            return false;
        }

        // The listener is stored on the shared instance before the native modem is started.
        instance.listener = listener;
        instance.startModem();

        return true;
    }

    public static boolean initDVSDK(Context context) {
        if (!libraryLoaded) {
            return false;
        }

        instance.initDVSDK();
        return true;
    }

    public static boolean getPreparedState() {
        return libraryLoaded;
    }

}
