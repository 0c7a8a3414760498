/*
 * Sets up app-wide services in a fixed order: logging and debug mode chosen by run mode, the
 * TaoSDK pointed at the environment's base URL, the cache directory, and an image memory cache
 * sized from device memory, then hands the extra task and Cache initialization to a background
 * thread.
 */
package com.taobao.ju.android.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.common.TaoSDK;
import android.taobao.util.SafeHandler;
import android.taobao.util.TaoLog;

import com.taobao.cache.Cache;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.widget.JuImageConfig;

public class JuInitializer{
    public static void init(Application app,Runnable otherInitTask){
        // Only a production run without the debug flag turns logging and SafeHandler debug off;
        // any other combination turns both on and sets API request sampling frequency to 1.
        if(EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION && !EnvConfig.isDebug) {
            TaoLog.setLogSwitcher(false);
            SafeHandler.setDebugMode(false);
        }else{
            TaoLog.setLogSwitcher(true);
            SafeHandler.setDebugMode(true);
            ApiRequestMgr.setSampleFrequency(1);
        }
        
        TaoSDK.initWithoutSecurity(app, EnvConfig.getBaseUrl(), null);
        
        Cache.setCacheDir("ju-app");
        
        // Image memory cache: a fraction of the usable heap, clamped to 2MB..16MB
        long vmMax = Runtime.getRuntime().maxMemory();
        long memory = 0;
        ActivityManager am = ((ActivityManager)app.getSystemService(Context.ACTIVITY_SERVICE));
        // The memory class is in megabytes; memory stays 0 without an ActivityManager, and the
        // clamp below then lifts the result to 2MB.
        if (am != null) memory = am.getMemoryClass() * 1024 * 1024;
        if (memory > vmMax) memory = vmMax;
        // Worked example: a 64MB class divides by 4 to give 16MB, while a 32MB class divides by 16
        // to give 2MB.
        int memCacheSize = (int)(memory / (memory <= 32 * 1024 * 1024 ? 16 : 4)); 
        memCacheSize = memCacheSize < 2 * 1024 * 1024 ? 2 * 1024 * 1024 : memCacheSize;
        memCacheSize = memCacheSize > 16 * 1024 * 1024 ? 16 * 1024 * 1024 : memCacheSize;
        JuImageConfig.initMemoryCacheSize(app, memCacheSize);
        
        // Started last, so Cache.setCacheDir above precedes Cache.init on the new thread; init
        // returns without waiting for it.
        new CacheInitThread(otherInitTask, app).start();
    }
}
