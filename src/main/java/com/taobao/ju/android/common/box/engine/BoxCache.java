/*
 * Two-level cache of boxes, keyed first by handler key and then by box key, with a HandlerCache
 * per handler created lazily on the first putBox. removeBox, clearHandler and clearAll call
 * Box.onDestroy before dropping entries. clearHandler leaves the emptied HandlerCache in the outer
 * map; only clearAll removes it.
 */
package com.taobao.ju.android.common.box.engine;

import java.util.HashMap;
import java.util.Map;

class BoxCache {

	public static final String TAG = "BoxCache";
	
	public Map<String, HandlerCache> handlerCaches = new HashMap<String, BoxCache.HandlerCache>();
	
	public void putBox(String boxCacheKey, String handlerCacheKey, Box box){
		HandlerCache handlerCache = handlerCaches.get(handlerCacheKey);
		if(handlerCache == null){
			handlerCache = new HandlerCache();
			handlerCaches.put(handlerCacheKey, handlerCache);
		}
		// Putting a box under an existing key replaces the old one without calling onDestroy on
		// it.
		handlerCache.put(boxCacheKey, box);
	}
	
	public Box getBox(String boxCacheKey, String handlerCacheKey){
		HandlerCache handlerCache = handlerCaches.get(handlerCacheKey);
		if(handlerCache != null){
			return handlerCache.get(boxCacheKey);
		}
		return null;
	}
	
	public void removeBox(String boxCacheKey, String handlerCacheKey){
		HandlerCache handlerCache = handlerCaches.get(handlerCacheKey);
		if(handlerCache != null){
			// destroy looks the box up in the map, so it has to run before remove or nothing would
			// be destroyed.
			handlerCache.destroy(boxCacheKey);
			handlerCache.remove(boxCacheKey);
		}
	}
	
	/**
	 * 清除一个HandlerCache全部缓存，并销毁Box
	 */
	public void clearHandler(String handlerCacheKey) {
		HandlerCache handlerCache = handlerCaches.get(handlerCacheKey);
		if(handlerCache != null){
			handlerCache.clear();
		}
	}
	
	/**
	 * 清除当前box缓存
	 */
	public void clearAll() {
		// The outer map is cleared after the loop rather than inside it, which avoids
		// ConcurrentModificationException while iterating keySet.
		for(String handlerKey : handlerCaches.keySet()) {
			clearHandler(handlerKey);
		}
		handlerCaches.clear();
	}
	
	/**
	 * 一个容器的boxes缓存
	 *
	 */
	private class HandlerCache {
		private Map<String, Box> boxes = new HashMap<String, Box>();
		
		public void put(String boxCacheKey, Box box){
			boxes.put(boxCacheKey, box);
		}
		
		public Box get(String boxCacheKey){
			return boxes.get(boxCacheKey);
		}
		
		public void remove(String boxCacheKey) {
			boxes.remove(boxCacheKey);
		}
		
		public void clear() {
			// Destroying inside the loop and clearing after it lets the keySet be iterated without
			// being modified.
			for(String boxKey : boxes.keySet()) {
				destroy(boxKey);
			}
			boxes.clear();
		}
		
		/**
		 * 销毁box，释放资源
		 */
		public void destroy(String boxKey){
			Box box =  boxes.get(boxKey);
			if(box != null) {
				box.onDestroy();
			}
		}
	}
}
