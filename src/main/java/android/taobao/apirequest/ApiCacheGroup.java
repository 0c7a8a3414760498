/*
 * Keeps a tree of cache-key groups, where each group is a list of cache keys plus an optional map
 * of child groups keyed by group key. Invalidation removes keys and deletes their stored data
 * through the ApiCache singleton, and whole-group invalidation recurses through every child.
 */
package android.taobao.apirequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ApiCacheGroup extends ArrayList<String> {
	private static final long serialVersionUID = 6970550683221496218L;
	
	private String groupKey;
	/**
	 * initIfNeeded creates this map on first use, so it stays null until a subgroup is added or
	 * looked up, and the readers below check for null.
	 */
	private HashMap<String, ApiCacheGroup> subGroupHashMap;
	
	public ApiCacheGroup(String groupKey) {
		this.groupKey = groupKey;
	}
	
	private void initIfNeeded() {
		if (subGroupHashMap == null) {
			subGroupHashMap = new HashMap<String,ApiCacheGroup>();
		}
	}
	
	public String getGroupKey() {
		return this.groupKey;
	}
	
	/**
	 * A key not held by this group is ignored, so data stored under it is left untouched.
	 */
	public void invalidCache(String cacheKey) {
		if (this.contains(cacheKey)) {
			this.remove(cacheKey);
			ApiCache.getInstance().deleteCacheData(cacheKey, 0);
		}
	}
	
	/**
	 * Keeps keys unique, but the contains check scans the list, so each add takes time linear in
	 * the group size.
	 */
	public void addApiCache(String cacheKey) {
		if (!this.contains(cacheKey)) {
			this.add(cacheKey);
		}
	}
	
	public ApiCacheGroup getSubGroup(String groupKey) {
		initIfNeeded();
		return subGroupHashMap.get(groupKey);
	}
	
	public void addApiCacheGroup(ApiCacheGroup group) {
		initIfNeeded();
		if (group != null) {
			// A group with a key already present replaces the earlier one. A null group is
			// skipped, but the map is still created.
			subGroupHashMap.put(group.getGroupKey(),group);
		}
	}
	
	/**
	 * this method will not delete the group object ,but just clear the
	 * subgroup and cache data in the group
	 */
	public void invalidCacheGroup(String groupKey) {
		// Only direct children are searched, and an unknown key does nothing.
		if (subGroupHashMap != null) {
			ApiCacheGroup group = subGroupHashMap.get(groupKey);
			if (group != null) {
				group.invalidAllCache();
			}
		}
	}
	
	private void invalidAllCache(String parentKey) {
		
		// Builds this group's slash path for its children: a root "a" gives "./a", and its child
		// "b" gets "./a/b".
		String curGroupPath = (null == parentKey) ? "./" + this.groupKey
				: parentKey + "/" + this.groupKey;
		// delete cache data in the group
		for (String cacheKey : this) {
			ApiCache.getInstance().deleteCacheData(cacheKey, 0);
		}

		// The list is cleared after the loop, because removing entries while iterating over it
		// would throw ConcurrentModificationException.
		this.clear();
		// invalidate sub cacheGroup
		if (subGroupHashMap != null) {
			Set<String> keySet = subGroupHashMap.keySet();
			for (String gKey : keySet) {
				ApiCacheGroup subGroup = subGroupHashMap.get(gKey);
				if (subGroup != null) {
					subGroup.invalidAllCache(curGroupPath);
				}
			}
		}
	
	}
	
	private void printMemoryStorageStructure(String parentKey) {
		String curGroupPath = (null == parentKey) ? "./" + this.groupKey
				: parentKey + "/" + this.groupKey;

		if (subGroupHashMap != null) {
			Set<String> keySet = subGroupHashMap.keySet();
			for (String gKey : keySet) {
				ApiCacheGroup subGroup = subGroupHashMap.get(gKey);
				if (subGroup != null) {
					subGroup.printMemoryStorageStructure(curGroupPath);
				}
			}
		}
	}
	
	public void printMemoryStorageStructure() {
		printMemoryStorageStructure(null);
	}

	public void invalidAllCache() {
		invalidAllCache(null);
	}
	
}
