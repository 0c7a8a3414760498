/*
 * Runs the cache initialization of the given WebResourceCacheManager on an AsyncTask background
 * thread, keeping init() off the caller's thread.
 */
package com.taobao.ju.android.common.web;

import android.os.AsyncTask;

class CacheInitTask extends AsyncTask<Void, Void, Void> {
    final WebResourceCacheManager manager;
    CacheInitTask(WebResourceCacheManager manager) {
        this.manager = manager;
    }

    @Override
    protected Void doInBackground(Void... params) {
        manager.cache.init();
        return null;
    }

}
