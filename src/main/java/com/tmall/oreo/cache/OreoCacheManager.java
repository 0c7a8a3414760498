/*
 * Two-level cache for module entities: lookups go to the in-memory LRU, then to the persistent
 * store, and disk hits are copied back into memory. A module found on neither level is remembered
 * with the shared NONE_STUB marker, so repeated misses skip the disk. A separate check list of
 * module name and last-modify-time pairs is held in memory and mirrored to SharedPreferences under
 * checkListLock. init must run before any method that reads or writes prefs, because prefs is
 * assigned only there.
 */
package com.tmall.oreo.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tmall.oreo.OreoGlobal;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.util.OreoStats;
import com.tmall.oreo.util.StringUtil;
import com.tmall.oreo.network.model.OreoCheckUpdateItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OreoCacheManager {
    public static final String TAG = "OreoCacheManager";
    /**
     * Negative-cache marker compared by identity; with a null name and null data its LRU size is
     * 4.
     */
    public static final OreoEntity NONE_STUB = new OreoEntity();
    private static volatile OreoCacheManager ourInstance;
    /**
     * Lazily filled from SharedPreferences by ensureCheckListLoaded; null means it hasn't been
     * loaded yet.
     */
    private HashMap<String, OreoCheckUpdateItem> checkEntityMap;
    private IOreoCache memoryCache;
    private IOreoCache diskCache;
    /**
     * Static lock guarding every check-list read and write, including the persisted copy.
     */
    private static final Object checkListLock = new Object();
    private SharedPreferences prefs;
    private String localConfigCacheVersion;

    private OreoCacheManager() {
        memoryCache = new MemoryOreoCache();
        diskCache = new PersistentOreoCache();
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static OreoCacheManager getInstance() {
        if (ourInstance == null) {
            synchronized (OreoCacheManager.class) {
                if (ourInstance == null) {
                    ourInstance = new OreoCacheManager();
                }
            }
        }
        return ourInstance;
    }

    public void init(Context context) {
        memoryCache.init(context);
        diskCache.init(context);
        // Preferences come from the global context rather than the context argument.
        prefs = OreoGlobal.getContext().getSharedPreferences("oreo_sdk_cache_module", Context.MODE_PRIVATE);
        localConfigCacheVersion = prefs.getString("oreo_config_local_cache_version", null);
    }

    public void updateLocalConfigCacheVersion(String newLocalConfigCacheVersion) {
        // Null or empty versions are ignored, so the stored version can't be cleared through this
        // method.
        if (newLocalConfigCacheVersion != null && newLocalConfigCacheVersion.length() > 0) {
            localConfigCacheVersion = newLocalConfigCacheVersion;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("oreo_config_local_cache_version", newLocalConfigCacheVersion);
            editor.apply();
        }
    }

    public String getLocalConfigCacheVersion() {
        return localConfigCacheVersion;
    }

    /**
     * Returns null for an empty name or a first miss on both levels, and afterwards NONE_STUB
     * itself until something replaces that marker in memory.
     */
    public OreoEntity getCacheEntity(String moduleName) {
        OreoEntity entity = null;
        if (moduleName == null || moduleName.length() == 0) {
            entity = null;
        } else {
            // 1.get memoryCache
            entity = memoryCache.get(moduleName);
            if (entity == NONE_STUB) {
                OreoLog.info(TAG, "Mem cache found NONE_STUB entity.");
            } else if (entity == null) {
                // 2.get diskCache
                entity = diskCache.get(moduleName);
                if (entity != null) {
                    // 3.将diskCache数据 put 到 memCache
                    if (entity.isValid && checkEntityMap != null && !checkEntityMap.containsKey(moduleName)) {
                        OreoCheckUpdateItem updateItem = new OreoCheckUpdateItem();
                        updateItem.moduleName = entity.oreoName;
                        updateItem.lastModifyTime = entity.lastModifyTime;
                        addCheckEntityList(Collections.singletonList(updateItem));
                        com.alibaba.mtl.appmonitor.a.a_2.commitFail("OreoSDK", "Cache", StringUtil.join(moduleName, "||", "unSync"), null, null);
                    }

                    memoryCache.put(moduleName, entity);
                    OreoStats.sourceFrom(moduleName, OreoStats.FROM_DISK);

                    com.alibaba.mtl.appmonitor.a.a_2.commitSuccess("OreoSDK", "Cache", StringUtil.join(moduleName, "||", "diskHit"));
                } else {
                    // Caches the miss: a later call for this name finds NONE_STUB in memory and
                    // never reaches the disk.
                    memoryCache.put(moduleName, NONE_STUB);
                }
            }
        }
        return entity;
    }

    /**
     * Writes memory first, then disk; the result reflects only the disk write, and a null entity
     * or empty name stores nothing.
     */
    public boolean putCacheEntry(String moduleName, OreoEntity entity) {
        boolean success = false;
        if (moduleName == null || moduleName.length() == 0 || entity == null) {
            success = false;
        } else {
            memoryCache.put(moduleName, entity);
            success = diskCache.put(moduleName, entity);

            if (success) {
                com.alibaba.mtl.appmonitor.a.a_2.commitSuccess("OreoSDK", "Cache", StringUtil.join(moduleName, "||", "persistSucc"));
            } else {
                com.alibaba.mtl.appmonitor.a.a_2.commitFail("OreoSDK", "Cache", StringUtil.join(moduleName, "||", "persistFail"), null, null);
            }

        }
        return success;
    }

    /**
     * With needWriteToDisk false only memory is updated; the result is true for any non-empty
     * name, whatever the disk write returned.
     */
    public boolean putCacheEntry(String moduleName, OreoEntity entity, boolean needWriteToDisk) {
        boolean success = false;
        if (TextUtils.isEmpty(moduleName)) {
            success = false;
        } else {
            if (needWriteToDisk) {
                putCacheEntry(moduleName, entity);
            } else {
                memoryCache.put(moduleName, entity);
            }
            success = true;
        }
        return success;
    }

    /**
     * get all check update item
     */
    public List<OreoCheckUpdateItem> getCheckEntityList() {
        synchronized (checkListLock) {
            ensureCheckListLoaded();
            ArrayList<OreoCheckUpdateItem> tempList = new ArrayList<OreoCheckUpdateItem>();
            // Returns a fresh list, so callers may change it without touching the shared map.
            if (checkEntityMap.size() > 0) {
                tempList.addAll(checkEntityMap.values());
            }
            OreoLog.info(TAG, "Get " + tempList.size() + " items from check list.");
            return tempList;
        }
    }

    /**
     * add list to user cache list
     */
    public boolean addCheckEntityList(List<OreoCheckUpdateItem> items) {
        boolean result = false;
        if (items == null || items.size() == 0) {
            result = false;
        } else {
            synchronized (checkListLock) {
                ensureCheckListLoaded();
                for (int i = 0; i < items.size(); ++i) {
                    OreoCheckUpdateItem item = items.get(i);
                    // Keyed by module name, so a duplicate name replaces the earlier item.
                    checkEntityMap.put(item.moduleName, item);
                }

                // The whole map is rewritten as "name,time;" pairs after every change, e.g.
                // {a/b:42} becomes "a/b,42;".
                StringBuilder sb = new StringBuilder();
                for (OreoCheckUpdateItem entity : checkEntityMap.values()) {
                    sb.append(entity.moduleName).append(",").append(entity.lastModifyTime).append(";");
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("local_cache_module_list_key", sb.toString());
                editor.apply();
                OreoLog.info(TAG, "addCheckEntityList add " + items.size() + " items to check list.");
                result = true;
            }
        }

        return result;
    }

    /**
     * delete list from user cache list
     */
    public boolean delCheckEntityList(List<String> items) {
        boolean result = false;
        if (items == null || items.size() == 0) {
            result = false;
        } else {
            synchronized (checkListLock) {
                ensureCheckListLoaded();
                // Names that aren't on the list are skipped silently, and the list is still
                // rewritten and true returned.
                for (int i = 0; i < items.size(); ++i) {
                    checkEntityMap.remove(items.get(i));
                }

                StringBuilder sb = new StringBuilder();
                for (OreoCheckUpdateItem entity : checkEntityMap.values()) {
                    sb.append(entity.moduleName).append(",").append(entity.lastModifyTime).append(";");
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("local_cache_module_list_key", sb.toString());
                editor.apply();

                OreoLog.info(TAG, "delCheckEntityList delete " + items.size() + " items from check list.");
                result = true;
            }
        }

        return result;
    }

    /**
     * Must be called while holding checkListLock; it parses the stored string only on first use.
     */
    private Map<String, OreoCheckUpdateItem> ensureCheckListLoaded() {
        if (checkEntityMap == null) {
            checkEntityMap = new HashMap<String, OreoCheckUpdateItem>();
            String jsonStr = prefs.getString("local_cache_module_list_key", "");
            if (!TextUtils.isEmpty(jsonStr)) {
                String[] items = jsonStr.split(";");
                for (String item : items) {
                    if (!TextUtils.isEmpty(item)) {
                        String[] kv = item.split(",");
                        // Pieces that don't split into exactly two fields are dropped, e.g.
                        // "a,1,2" or "a".
                        if (kv.length == 2) {
                            OreoCheckUpdateItem updateItem = new OreoCheckUpdateItem();
                            updateItem.moduleName = kv[0];
                            try {
                                // A time that isn't a number leaves lastModifyTime at 0 but still
                                // adds the item.
                                updateItem.lastModifyTime = Long.parseLong(kv[1]);
                            } catch (Exception e) {
                            }
                            checkEntityMap.put(updateItem.moduleName, updateItem);
                        }
                    }
                }
            }
            OreoLog.info(TAG, "Load " + checkEntityMap.size() + " check update items from share preference");
        }
        return checkEntityMap;
    }
}
