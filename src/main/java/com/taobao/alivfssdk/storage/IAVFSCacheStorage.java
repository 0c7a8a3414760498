package com.taobao.alivfssdk.storage;

import android.support.annotation.NonNull;

import java.io.InputStream;

/**
 * Single-key cache storage, with an index of items that carry the stored values' metadata.
 * IAVFSExtCacheStorage is the variant with a group key in front of every key.
 */
public interface IAVFSCacheStorage<T extends AVFSCacheItem> extends IAVFSCacheStorageIndex<T> {
    /**
     * 返回该对象的size
     *
     * @param key 相应的key
     * @return
     * @throws Exception
     */
    long lengthForKey(String key) throws Exception;

    /**
     * 判断存储是否包含某个Key对象
     *
     * @param key 相应的Key
     * @return
     */
    boolean containObjectForKey(@NonNull String key) throws Exception;

    /**
     * 根据Key返回对应的Object
     *
     * @param key
     * @return
     * @throws Exception
     */
    Object objectForKey(@NonNull String key) throws Exception;

    /**
     * 返回一个Key的读取InputStream
     *
     * @param key
     * @return
     * @throws Exception
     */
    InputStream inputStreamForKey(@NonNull String key) throws Exception;

    /**
     * 存储一个Key及对应的Object
     *
     * @param key
     * @param object
     * @param option
     * @return
     * @throws Exception
     */
    boolean setObjectForKey(@NonNull String key, Object object, int option) throws Exception;

    /**
     * 存储一个Key及对应的InputStream
     *
     * @param key
     * @param inputStream
     * @param option
     * @return
     * @throws Exception
     */
    boolean setStreamForKey(@NonNull String key, InputStream inputStream, int option) throws Exception;

    /**
     * 移除一个Key及对应的Object
     *
     * @param key
     * @return
     * @throws Exception
     */
    boolean removeObjectForKey(@NonNull String key) throws Exception;

    /**
     * 移除全部
     *
     * @return
     */
    boolean removeAllObject() throws Exception;

    /**
     * Supplies the class loader used when stored objects are read back.
     */
    void setClassLoader(ClassLoader classLoader);
}
