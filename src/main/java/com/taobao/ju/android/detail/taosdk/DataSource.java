/*
 * Contract for a data source with a cache layer: a cache policy flag, a cache type, cached reads,
 * writes and clearing keyed by request parameters, and a direct fetch.
 */
package com.taobao.ju.android.detail.taosdk;

import com.taobao.ju.android.detail.model.comment.RequestParams;

public interface DataSource {
    //缓存优先
    int CACHE_POLICY_CacheFirstData = 0x40;

    int getCachePolicyFlag();

    void setCachePolicyFlag(int flag);

    int getCacheType();

    Object getCacheData(RequestParams params);

    boolean putCacheData(RequestParams requestParams, Object object);

    void clearCache();

    Object getData(RequestParams params);
}
