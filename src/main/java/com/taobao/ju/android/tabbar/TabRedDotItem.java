/*
 * Holds one red-dot entry parsed from JSON.
 */
package com.taobao.ju.android.tabbar;

import com.alibaba.fastjson.JSONObject;

public class TabRedDotItem {

	public String path;
	public String version;
	public boolean show;

	private TabRedDotItem() {

	}
	public static TabRedDotItem parse(JSONObject obj) {
		TabRedDotItem item = new TabRedDotItem();
		// A failed read, including a null obj, stops filling fields but still returns the item, so
		// parse never yields null.
		try {
			item.path = obj.getString("path");
			item.version = obj.getString("version");
			item.show = obj.getBooleanValue("show");
		} catch (Exception e) {
		}
		return item;
	}
	
}
