package com.taobao.ju.android.common.web.cache;

import java.util.Map;

/**
 * Key-value store for web resources. Operations other than init wait for init to finish.
 */
public interface ICache {
	
	/*
	 * init the cache, operation will not be executed till init is completed.
	 */
	public void init();

	/**
	 * Retrieves an entry from the cache.
	 * 
	 * @param key
	 *            Cache key
	 * @return An {@link IEntry} or null in the event of a cache miss
	 */
	public IEntry get(String key);

	/**
	 * Adds or replaces an entry to the cache.
	 * 
	 * @param key
	 *            Cache key
	 * @param entry
	 *            Data to store and its metadata
	 */
	public void put(String key, IEntry entry);

	/**
	 * remove the entry
	 */
	public void delete(String key);
	
	/**
	 * whether cache contained the entry with key
	 */
	public boolean contain(String key);

	/**
	 * Empties the cache.
	 */
	public void clear();

	/**
	 * Data and metadata for an entry returned by the cache.
	 */
	public interface IEntry {
		/**
		 * The raw body. put ignores null or empty data.
		 */
		public byte[] getData();

		public String getEtag();
		
		public Map<String, String> getResponseHeaders();
	}

}
