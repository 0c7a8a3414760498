/*
 * Plain mutable settings read by AVFSCache. The memory-size fields default to -1, meaning the
 * default memory cache size, while 0 turns the file caches' memory layer off.
 */
package com.taobao.alivfssdk.cache;

public class AVFSCacheConfig {

    public long expireDate = 0;
    public String strategy = "LRU";
    public int dismission = 0;
    public Long limitSize;
    public long fileMemMaxSize = -1; //Memory Max Size
    public long sqliteMemMaxSize = -1; //Memory Max Size
    public boolean hasTopMemoryCache = false;
    public boolean externalStorage = true;//是否使用外存，默认使用
    public boolean forbidInternalStorage = false;//外存不可用时是否禁用内存，默认不禁用
}
