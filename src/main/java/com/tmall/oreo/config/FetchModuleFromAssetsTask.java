/*
 * Fallback that runs on a pool thread when the assets cache has not been loaded yet. It loads the
 * bundled assets and applies the named module if it is present. It notifies sync listeners whether
 * or not the module was found.
 */
package com.tmall.oreo.config;

import com.tmall.oreo.util.OreoStats;
import com.tmall.oreo.cache.AssetsCacheLoader;

class FetchModuleFromAssetsTask implements Runnable {
    final FetchModuleStateListener owner;
    final String moduleName;

    FetchModuleFromAssetsTask(FetchModuleStateListener in, String moduleName) {
        this.owner = in;
        this.moduleName = moduleName;
    }

    @Override
    public void run() {
        AssetsCacheLoader.doLoadModule();

        if (AssetsCacheLoader.assetsCache != null && AssetsCacheLoader.assetsCache.containsKey(moduleName)) {
            owner.config.applyModule(AssetsCacheLoader.assetsCache.get(moduleName));
            OreoStats.sourceFrom(moduleName,"来自文件");
        }
        owner.postSyncFinish(moduleName);
    }
}
