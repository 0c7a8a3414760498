// Stand-in for AliWeex's package cache timings (com.alibaba.aliweex.hc.cache): keeps the last times measured; a
// failure is written to the log (no monitoring service).
package com.alibaba.aliweex.hc.cache;

import android.util.Log;

public class CacheTimings {
    private static final CacheTimings INSTANCE = new CacheTimings();
    public volatile long assembleTime;
    public volatile long mtopRequestTime;
    public volatile long packageQueryTime;

    public static CacheTimings getInstance() {
        return INSTANCE;
    }

    public void commitFail(String bizInfo, String code, String message) {
        Log.w("Page_Cache", code + " " + message + " " + bizInfo);
    }
}
