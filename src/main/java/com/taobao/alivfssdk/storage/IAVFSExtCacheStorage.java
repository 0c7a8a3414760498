package com.taobao.alivfssdk.storage;

import android.support.annotation.NonNull;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Cache storage where every entry sits under a group key and a key. In the implementation shown,
 * empty keys give false or null instead of throwing. Option bit 0 asks for encryption and bit 1
 * for an MD5 check.
 */
public interface IAVFSExtCacheStorage<T extends AVFSCacheItem> extends IAVFSExtCacheStorageIndex<T> {
    /**
     * 返回该对象的size
     *
     * @param groupKey 相应的groupKey
     * @param key    相应的key
     * @return
     * @throws Exception
     */
    long lengthForKey(String groupKey, String key);

    /**
     * 判断存储是否包含某个对象
     *
     * @param groupKey 相应的GroupKey
     * @param key    相应的Key
     * @return
     */
    boolean containObjectForKey(@NonNull String groupKey, @NonNull String key) throws Exception;

    /**
     * 返回一个Object
     *
     * @param groupKey
     * @param key
     * @return
     * @throws Exception
     */
    Object objectForKey(@NonNull String groupKey, @NonNull String key) throws Exception;

    /**
     * 返回一个Key的读取InputStream
     *
     * @param groupKey
     * @param key
     * @return
     * @throws Exception
     */
    InputStream inputStreamForKey(@NonNull String groupKey, @NonNull String key) throws Exception;

    /**
     * 存储一个Key及对应的Object
     *
     * @param groupKey
     * @param key
     * @param object
     * @param option
     * @return
     * @throws Exception
     */
    boolean setObjectForKey(@NonNull String groupKey, @NonNull String key, Object object, int option) throws Exception;

    /**
     * 存储一个Key及对应的InputStream
     *
     * @param groupKey
     * @param key
     * @param inputStream
     * @param option
     * @return
     * @throws Exception
     */
    boolean setStreamForKey(@NonNull String groupKey, @NonNull String key, InputStream inputStream, int option)
            throws Exception;

    /**
     * 移除一个Key及对应的Object
     *
     * @param groupKey
     * @param key
     * @return
     * @throws Exception
     */
    boolean removeObjectForKey(@NonNull String groupKey, @NonNull String key) throws Exception;

    /**
     * 移除全部
     *
     * @return
     */
    boolean removeAllObject() throws Exception;

    /**
     * 根据groupKey获取所有subKey
     * @param groupKey
     * @return
     * @throws Exception
     */
    ArrayList<String> extendsKeysForKey(String groupKey) throws Exception;

    /**
     * 设置类加载器。
     * @param classLoader
     */
    void setClassLoader(ClassLoader classLoader);
}
