/*
 * Background thread that runs an optional caller-supplied task and then initializes the shared
 * Cache with the application.
 */
package com.taobao.ju.android.common;

import android.app.Application;

import com.taobao.cache.Cache;

final class CacheInitThread extends Thread{
    final Application app;
    final Runnable task;
    
    CacheInitThread(Runnable task, Application app) {
        super();
        this.task = task;
        this.app = app;
    }

    @Override
    public final void run() {
        if(this.task != null){
         this.task.run();
        }
        // Runs after the task, so any setup the task does comes before Cache.init; a null task is
        // simply skipped.
        Cache.init(app);
    }
}
