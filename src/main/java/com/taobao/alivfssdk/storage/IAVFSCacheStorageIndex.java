package com.taobao.alivfssdk.storage;

import android.support.annotation.NonNull;

/**
 * Index for single-key storage. It maps each key to one item that holds the class name, size,
 * time, encryption flag and MD5.
 */
public interface IAVFSCacheStorageIndex<T extends AVFSCacheItem> {

    /**
     * 生成一个存储的Index
     * @param key
     * @param object
     * @param option
     * @return
     * @throws Exception
     */
    T generateItemIndexForKey(@NonNull String key, Object object, int option) throws Exception;

    /**
     * 根据Key获取一个AVFSCacheItem索引
     * @param key
     * @return
     * @throws Exception
     */
    T getIndexItemForKey(@NonNull String key) throws Exception;

    /**
     * 增加一个Item索引
     * @param item
     * @return
     * @throws Exception
     */
    boolean addIndexItem(@NonNull T item) throws Exception;

    /**
     * 移除一个Key及对应的Index
     * @param key
     * @return
     * @throws Exception
     */
    boolean removeIndexItemForKey(@NonNull String key) throws Exception;

    /**
     * 移除全部
     * @return
     */
    boolean removeAllIndexItems() throws Exception;
}
