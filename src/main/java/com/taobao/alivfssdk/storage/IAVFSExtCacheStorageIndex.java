package com.taobao.alivfssdk.storage;

import android.support.annotation.NonNull;

/**
 * Index keyed by group key and key. In the storage shown, a null result from
 * generateItemIndexForKey makes the set call fail before any data is written.
 */
public interface IAVFSExtCacheStorageIndex<T extends AVFSCacheItem> {

    /**
     * 生成Index Item
     * @param groupKey
     * @param key
     * @param object
     * @param option
     * @return
     */
    T generateItemIndexForKey(@NonNull String groupKey, @NonNull String key, Object object, int option);

    /**
     * 根据Key值获取Index Item
     * @param groupKey
     * @param key
     * @return
     * @throws Exception
     */
    T getIndexItemForKey(@NonNull String groupKey, @NonNull String key) throws Exception;

    /**
     * 增加Index Item
     * @param item
     * @return
     * @throws Exception
     */
    boolean addIndexItem(@NonNull T item) throws Exception;

    /**
     * 移除一个Key及对应的Index Item
     * @param groupKey
     * @param key
     * @return
     * @throws Exception
     */
    boolean removeIndexItemForKey(@NonNull String groupKey, @NonNull String key) throws Exception;

    /**
     * 移除全部
     * @return
     */
    boolean removeAllIndexItems() throws Exception;
}
