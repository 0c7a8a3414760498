/*
 * Runs Runnables on the Android main thread through one Handler bound to the main Looper, either
 * at once or after a delay in milliseconds; a null Runnable is ignored.
 */
package com.taobao.ju.android.common.global;

import android.os.Handler;
import android.os.Looper;

/**
 * 统一Handler，统一处理全局UI线程操作。
 * 
 */
public class GlobalUIHandler {
	
	private Handler mHandler;
    
    private GlobalUIHandler() {
    	mHandler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Interface fields are implicitly static final, so INSTANCE is built once, on the first call
     * to post or postDelayed.
     */
    public interface SingleInstanceHolder {
        GlobalUIHandler INSTANCE = new GlobalUIHandler();
    }

    public static void post(Runnable r) {
    	if (r != null) {
    		SingleInstanceHolder.INSTANCE.mHandler.post(r);
    	}
    }
    
    public static void postDelayed(Runnable r, long time) {
    	if (r != null) {
    		SingleInstanceHolder.INSTANCE.mHandler.postDelayed(r,time);
    	}
    }
}
