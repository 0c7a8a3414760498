/*
 * Reads the locally cached config version from the cache manager and lets the config center decide
 * whether a verify-update task must run for that version.
 */
package com.tmall.oreo.config;

import com.tmall.oreo.cache.OreoCacheManager;

class LocalCacheVerifyTask implements Runnable {
    final OreoConfigCenter config;

    LocalCacheVerifyTask(OreoConfigCenter in) {
        this.config = in;
    }

    @Override
    public void run() {
        OreoCacheManager cacheManager = OreoCacheManager.getInstance();
        String cacheVersion = cacheManager.getLocalConfigCacheVersion();

        config.runVerifyUpdateTaskIfneeded(cacheVersion);
    }
}
