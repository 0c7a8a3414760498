/*
 * Runnable posted to the UI thread that tells sync listeners the named module's cache sync has
 * finished.
 */
package com.tmall.oreo.config;

class SyncCacheNotifyTask implements Runnable {
    final FetchModuleStateListener owner;
    final String moduleName;

    SyncCacheNotifyTask(FetchModuleStateListener in, String name) {
        this.owner = in;
        this.moduleName = name;
    }

    @Override
    public void run() {
        owner.notifySyncListeners(moduleName);
    }
}
