/*
 * Pairs a group and a key and joins them as "group_key", so "a" and "b" give "a_b".
 */
package com.taobao.ju.android.common.miscdata;

/**
 * 组成key的两个部分
 * 
 */
public class MiscDataKey {
	public String group;
	public String key;
	public String tag;
	public String t;

	public MiscDataKey(String group, String key) {
		this.group = group;
		this.key = key;
	}

	public String compoundKey() {
		return this.group + "_" + this.key;
	}
}
