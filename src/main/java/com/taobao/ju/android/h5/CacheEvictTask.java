/*
 * Sleeps thirty seconds on the running thread, then evicts the web resource cache; an interrupt
 * only shortens the wait.
 */
package com.taobao.ju.android.h5;

import com.taobao.ju.android.common.web.WebResourceCacheManager;

final class CacheEvictTask implements Runnable {
    @Override
    public void run() {
        try {
            Thread.sleep(30 * 1000);
        } catch (InterruptedException e) {

        }
        WebResourceCacheManager.evictCache();
    }
}
