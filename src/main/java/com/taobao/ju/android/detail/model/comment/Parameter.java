/*
 * Holds string request parameters in a Hashtable. Null keys and values are never stored, and
 * toString joins every key and value into one string.
 */
package com.taobao.ju.android.detail.model.comment;

import com.taobao.android.detail.protocol.utils.LogUtils;

import java.util.Hashtable;
import java.util.Map;

public class Parameter {
	private Hashtable<String, String> param;

	public Parameter() {
		param = new Hashtable<String, String>();
	}

	public void putParam(String key, String value) {
		// Hashtable throws on a null key or value, so those pairs are logged and dropped.
		if (key == null || value == null) {
			LogUtils.Loge(getClass().getName(),
					"putParam() key == null || value == null");
			return;
		}
		param.put(key, value);
	}

	public void putParam(Map<String, String> paramList) {
		// Unlike the single-pair version, null pairs are skipped silently.
		Object[] pList = paramList.entrySet().toArray();
		for (int i = 0; i < pList.length; ++i) {
			String key = ((Map.Entry<String, String>) pList[i]).getKey();
			String value = ((Map.Entry<String, String>) pList[i]).getValue();
			if (key != null && value != null) {
				param.put(key, value);
			}
		}
	}

	public void clearParam() {
		param.clear();
	}

	@Override
	public String toString() {
		StringBuilder keystr = new StringBuilder();
		Object[] pList = param.entrySet().toArray();

		for (int i = 0; i < pList.length; ++i) {
			keystr.append(((Map.Entry<String, String>) pList[i]).getKey());
			keystr.append(((Map.Entry<String, String>) pList[i]).getValue());
		}
		return keystr.toString();
	}

	public Object[] getKeyValueArray() {
		return param.entrySet().toArray();
	}

	public String getValue(String key) {
		return param.get(key);
	}

	public boolean containsKey(String key) {
		return param.containsKey(key);
	}

	public void remove(String key) {
		param.remove(key);
	}
}
