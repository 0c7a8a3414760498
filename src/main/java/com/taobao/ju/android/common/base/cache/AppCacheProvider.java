package com.taobao.ju.android.common.base.cache;

import android.content.Context;

/**
 * The app's caches in appdata.db, one table a tag (made by CacheManager); getSimpleCache gives the general one.
 * Each call opens its own cache, which the caller closes.
 */
public class AppCacheProvider extends CacheManager {

    public static SimpleCache getSimpleCache(Context context) {
        return getAppData(context, "SimpleCache");
    }
}
