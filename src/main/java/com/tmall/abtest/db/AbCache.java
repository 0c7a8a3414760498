/*
 * Stores objects as JDK-serialized blobs keyed by string in the table_abconfig table, through a
 * singleton that lazily builds an AbDbHelper once AbGlobal has a Context. Writes give false and
 * reads give null when the key is empty, the value is null, serialization yields no bytes, or no
 * Context is set yet.
 */
package com.tmall.abtest.db;

import com.tmall.abtest.AbGlobal;
import com.tmall.abtest.util.AbSerializeUtil;

public class AbCache {

	private static class Holder {
		public static AbCache INSTANCE = new AbCache();
	}

	public static AbCache getInstance() {
		return Holder.INSTANCE;
	}

	private AbDbHelper dbHelper;

	private AbCache() {
	}

	public AbDbHelper getDbHelper() {
		// Creation is retried on each call until AbGlobal has a Context, so early calls simply
		// return null.
		if (dbHelper == null && AbGlobal.getContext() != null) {
			dbHelper = new AbDbHelper(AbGlobal.getContext());
		}
		return dbHelper;
	}

	public boolean putPersistedCache(String k, Object v) {
		if (k == null || k.length() == 0 || v == null) {
			return false;
		}
		byte[] serializedData = AbSerializeUtil.jdkSerializeObject(v);
		if (serializedData != null && serializedData.length > 0) {
			String table = "table_abconfig";
			if (getDbHelper() != null) {
				return getDbHelper().write(table, k, serializedData);
			}
		}
		return false;
	}

	public Object getFromPersistedCacheK(String k) {
		Object obj = null;
		if (k == null || k.length() == 0) {
			return obj;
		}
		byte[] fetchData;
		String table = "table_abconfig";
		if (getDbHelper() != null) {
			fetchData = getDbHelper().read(table, k);
		} else {
			fetchData = null;
		}
		if (fetchData != null && fetchData.length > 0) {
			obj = AbSerializeUtil.jdkDeserializeObject(fetchData);
		}
		return obj;
	}


}
