/*
 * Creates a SQLite-backed SimpleCache in appdata.db, scoped by tag name.
 */
package com.taobao.ju.android.common.base.cache;

import android.content.Context;

/**
 * 缓存管理器
 */
public class CacheManager {

    /**
     * Each call builds a new instance.
     */
    public static SimpleCache getAppData(Context context, String tagName) {
        SimpleCache cache = new SimpleCacheSqliteImpl(context, "appdata.db", tagName, 1, 0L);
        return cache;
    }
}
