/*
 * Looks up config-center modules by name for navigation code. A single lazily created instance
 * first asks a ModuleStore built from the application context. If that has nothing, it falls back
 * to the bundled configcenter.json asset. getCatalogContents turns a found module's catalog
 * entries into a list of their content strings. Lookups go through the synchronized loadModule,
 * which initializes on first use, so callers need not call ensureInitialized first.
 */
package com.tmall.wireless.common.navigator;

import android.app.Application;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.navigator.configcenter.AssetConfigLoader;
import com.tmall.wireless.common.navigator.configcenter.network.TMFetchConfigResponseDataModule;
import com.tmall.wireless.common.navigator.configcenter.network.TMFetchConfigResponseDataModuleCatalog;
import com.tmall.wireless.common.navigator.configcenter.storage.ModuleStore;

import java.util.ArrayList;

class ConfigCenterManager {

    public static final String CONFIG_CENTER_UPDATE_ACTION = "com.tmall.wireless.config.center.action.update";

    /**
     * Becomes true once ensureInitialized has built moduleCache, and never goes back to false.
     */
    private volatile boolean initialized = false;
    private ModuleStore moduleCache;
    private AssetConfigLoader fileStore;
    private long lastUpdateTime = 0l;

    private ConfigCenterManager() {
    }

    /**
     * InstanceHolder is loaded on the first call here, so the instance is created lazily and the
     * JVM's class initialization makes that creation thread-safe without a lock.
     */
    public static ConfigCenterManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized void ensureInitialized() {
        if (!initialized) {
            Application app = ApplicationHolder.getApplication();
            moduleCache = new ModuleStore(app.getApplicationContext());
            initialized = true;
        }
    }


    /**
     * Returns null when neither source knows the module, and an empty list when it has no
     * catalogs. Null catalog entries are skipped, so a list of catalogs [a, null, b] yields two
     * contents.
     */
    public ArrayList<String> getCatalogContents(String moduleName) {
        TMFetchConfigResponseDataModule credm = loadModule(moduleName);
        if (credm != null) {
            ArrayList<String> list = new ArrayList<String>();
            int size = credm.catalogList.size();
            for (int i = 0; i < size; ++i) {
                TMFetchConfigResponseDataModuleCatalog catalog = credm.catalogList.get(i);
                if (catalog != null) {
                    list.add(catalog.content);
                }
            }
            return list;
        }
        return null;
    }


    /**
     * Both lookups run under the instance lock, so the lazy creation of moduleCache and fileStore
     * cannot race.
     */
    private synchronized TMFetchConfigResponseDataModule loadModule(String moduleName) {
        if (!initialized) {
            ensureInitialized();
        }

        TMFetchConfigResponseDataModule module = null;

        if (null != moduleCache) {
            module = moduleCache.getModuleItem(moduleName);
        }


        // 本地缓存中没有时, 从内置的 configcenter.json 读取
        if (null == module) {
            // The asset loader is built only on the first cache miss and then reused for later
            // misses.
            if (null == fileStore) {
                Application app = ApplicationHolder.getApplication();
                fileStore = new AssetConfigLoader(app, "configcenter.json");
            }
            module = fileStore.getConfigByName(moduleName);
        }

        return module;
    }

    private static final class InstanceHolder {
        public static final ConfigCenterManager INSTANCE = new ConfigCenterManager();
    }

}
