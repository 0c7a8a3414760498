/*
 * Keeps boxes in two levels, group then name, so a whole group can be dropped at once. Every
 * removal calls onDestroy on the box before forgetting it. The class does no locking itself;
 * BoxSys calls it while holding its lock.
 */
package com.taobao.ju.android.compat.ui.boxsys.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class BoxCache{
	
	private class BoxBucket {
		private Map<String, Box> boxes;
		
		public BoxBucket() {
			boxes = new HashMap<String, Box>();
		}
		
		public void putBox(String boxName, Box box) {
			boxes.put(boxName, box);
		}
		
		public Box getBox(String boxName) {
			return boxes.get(boxName);
		}
		
		public void removeBox(String boxName) {
			boxes.remove(boxName);
		}
		
		public void clear() {
			// 遍历key的副本，循环中会删除元素
			Iterator<String> iterator = new ArrayList<String>(boxes.keySet()).iterator();
			while(iterator.hasNext()) {
				String boxName = iterator.next();
				destroyBox(boxName);
				removeBox(boxName);
			}
		}
		
		public void destroyBox(String boxName) {
			Box box = boxes.get(boxName);
			if (box != null) {
				box.onDestroy();
			}
		}
	}

	private Map<String, BoxBucket> groups;
	
	public BoxCache() {
		groups = new HashMap<String, BoxBucket>();
	}
	
	/**
	 * Creates the group bucket on first use; a second put under the same name overwrites the
	 * first.
	 */
	public void putBox(String name, String group, Box box) {
		BoxBucket bucket = groups.get(group);
		if (bucket == null) {
			bucket = new BoxBucket();
			groups.put(group, bucket);
		}
		bucket.putBox(name, box);
	}
	
	/**
	 * Returns null when either the group or the name is unknown.
	 */
	public Box getBox(String name, String group) {
		BoxBucket bucket = groups.get(group);
		Box box = null;
		if (bucket != null) {
			box = bucket.getBox(name);
		}
		
		return box;
	}
	
	/**
	 * Unknown groups or names are ignored.
	 */
	public void removeBox(String name, String group) {
		BoxBucket bucket = groups.get(group);
		if (bucket != null) {
			bucket.destroyBox(name);
			bucket.removeBox(name);
		}
	}
	
	/**
	 * Destroys every box in the group, then drops the bucket, so a later put starts with a fresh
	 * one.
	 */
	public void removeGroup(String group) {
		BoxBucket bucket = groups.get(group);
		if (bucket != null) {
			bucket.clear();
			groups.remove(group);
		}
	}
	
	public void clear() {
		// 遍历key的副本，循环中会删除元素
		Iterator<String> iterator = new ArrayList<String>(groups.keySet()).iterator();
		while(iterator.hasNext()) {
			String group = iterator.next();
			removeGroup(group);
		}
	}

}
