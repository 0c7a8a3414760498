/*
 * Holds one lazily created, process-wide NetDaemon and a gate that decides whether an API call may
 * run.
 */
package com.taobao.android.trade.boost.daemon;

public class NetDaemon {
    public static final String TAG = "NetDaemon";
    private static volatile NetDaemon sInstance = null;

    public static NetDaemon getInstance() {
        // Double-checked locking: the volatile field lets threads outside the lock see only a
        // fully built instance.
        if (sInstance == null) {
            synchronized (NetDaemon.class) {
                if (sInstance == null) {
                    sInstance = new NetDaemon();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns true for every api, null included.
     */
    public boolean allowExecute(String api) {
        String s = "[allowExecute] who: " + api;
        return true;
    }
}
