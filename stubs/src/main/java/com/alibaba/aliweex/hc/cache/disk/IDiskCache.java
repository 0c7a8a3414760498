// Stand-in for AliWeex's disk tier interface of the package cache (com.alibaba.aliweex.hc.cache.disk): what the held
// PackageCacheDiskLru implements and the cache store calls.
package com.alibaba.aliweex.hc.cache.disk;

public interface IDiskCache {
    void init();

    void removeOneItemFromDisk(String key);

    void putContentToDiskCache(String key, String content);

    void putContentToDiskCache(String key, byte[] content);

    void putContentObjectToDiskCache(String key, Object value);

    boolean checkExistFromDisk(String key);

    Object getContentObjectFromDisk(String key);

    String getContentFromDisk(String key);

    void clear();
}
