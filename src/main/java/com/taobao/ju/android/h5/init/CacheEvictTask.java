/*
 * Runs as a delayed job that waits 30 seconds and then evicts the web resource cache.
 */
package com.taobao.ju.android.h5.init;

import com.taobao.ju.android.common.web.WebResourceCacheManager;
import com.taobao.verify.Verifier;

class CacheEvictTask implements Runnable {

    final WebInitializer initializer;

    CacheEvictTask(WebInitializer initializer) {
        this.initializer = initializer;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        try {
            // An interrupt only cuts the wait short; eviction still runs afterwards.
            Thread.sleep(30 * 1000);
        } catch (InterruptedException ignore) {
        }

        WebResourceCacheManager.evictCache();
    }
}
