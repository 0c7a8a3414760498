package com.taobao.jusdk.base.cache;

import java.util.ArrayList;

/**
 * String key-value cache. put returns the value previously stored under the same key.
 */
public interface SimpleCache {
	
	/**
	 * 关闭缓存
	 */
	void close();
	
	/**
	 * 存入一个key对应的value,在读取时读出
	 * @param key
	 * @param value
	 * @return 返回原key 对应的value
	 */
	String put(String key, String value);

	/**
	 * 根据key 获取value
	 * @param key
	 */
	String get(String key);

	/**
	 * 删除某个key 对应的value
	 * @param key
	 */
	String remove(String key);

	/**
	 * 删除所有
	 */
	void removeAll();
	/**
	 * 获取最近几条记录的value
	 * @param count
	 */
	ArrayList<String> getLatest(int count);
	
	
}
