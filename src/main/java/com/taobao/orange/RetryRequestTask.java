/*
 * Runnable that repeats a failed request by name. A name equal to the index file name reloads the
 * index through loadIndexMtopApi, and any other name reloads that namespace's config.
 */
package com.taobao.orange;

import com.taobao.orange.cache.IndexCache;
import com.taobao.orange.util.OLog;

class RetryRequestTask implements Runnable {

    final ConfigCenter configCenter;
    final String namespace;

    RetryRequestTask(ConfigCenter configCenter, String namespace) {
        this.configCenter = configCenter;
        this.namespace = namespace;
    }

    @Override
    public void run() {
        OLog.i("ConfigCenter", "retryFailRequests", "name", namespace);
        if (IndexCache.getIndexFileName().equals(namespace)) {
            configCenter.loadIndexMtopApi();
        } else {
            configCenter.loadConfig(namespace);
        }
    }
}
