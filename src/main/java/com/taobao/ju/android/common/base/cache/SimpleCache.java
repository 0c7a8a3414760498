package com.taobao.ju.android.common.base.cache;

import java.util.ArrayList;

/**
 * 简单Cache
 *
 */
public interface SimpleCache {
	
    /**
     * 查询cache中的数据
     * 
     * @param key
     * @return
     */
	String get(String key);

    /**
     * 放入数据
     * @param key
     * @param value
     * @return 返回已存在的value，若没有返回null
     */
	String put(String key, String value);

    /**
     * 删除缓存数据
     * @param key
     * @return 返回已删除的数据
     */
	String remove(String key);

    /**
     * 获取缓存值，按照更新时间排序
     * @param latestToken 返回前多少条数据
     * @return
     */
    ArrayList<String> getLatest(int latestToken);

    /**
     * Works like getLatest but returns whole entries, so callers also get the key and cacheTime.
     */
    ArrayList<CacheObject> getLatestCacheObject(int latestToken);

    /**
     * 移除最旧的数据
     * @param oldToken 需要删除前多少条数据
     */
	void deleteOldest(int oldToken);
	
	/**
	 * remove all contents.
	 */
	void removeAll();

    /**
     * CacheManager hands out a new instance on every call, so each instance it returns needs its
     * own close.
     */
    void close();

}
