/*
 * Background task that fills a VipServerCache from its lookup server while holding the cache's
 * lock. It releases a latch so that a caller of lookupFromServer waiting on it can continue.
 */
package com.selrovel.protocol.vip;

import com.selrovel.protocol.LWPConfig;
import com.selrovel.protocol.log.LogSender;
import com.selrovel.protocol.task.TaskExecutor;
import com.taobao.verify.Verifier;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class LookupTask extends TaskExecutor.Task {

    final VipServerCache owner;
    final CountDownLatch latch;

    LookupTask(VipServerCache vipServerCache, String name, long delay, boolean discardable, CountDownLatch latch) {
        super(name, delay, discardable);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.owner = vipServerCache;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            owner.lock.lock();
            // A non-empty cachedUris ends the task without a fetch, so extra queued lookups make
            // no request.
            if (!owner.cachedUris.isEmpty()) {
                return;
            }
            owner.logger.info("[Aladdin] url " + owner.vipServerUri);
            List<VipServerCache.CachedUri> results = owner.fetchUris(owner.vipServerUri, LWPConfig.pingTimeout);
            owner.logger.info("[Aladdin] result  " + results);
            owner.cachedUris.addAll(results);
            // The waiter is released before updateCache replaces and persists uriList, which the
            // waiter does not read.
            latch.countDown();
            owner.updateCache(results, true, true);
        } catch (Throwable t) {
            // Failure also counts the latch down, so a waiter returns before its timeout.
            latch.countDown();
            owner.logger.error("[Aladdin] load from server error", t);
            LogSender.reportError("Aladdin", t);
        } finally {
            owner.lock.unlock();
        }
    }
}
