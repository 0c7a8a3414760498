/*
 * A small model of a tab bar resource (path, version and show flag) built from a fastjson object
 * through the static parse method.
 */
package com.taobao.ju.android.tabbar;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

/**
 * tab bar 资源结构
 * 
 */
public class TabBarResource {

	public String path;

	public String version;
	
	// 展示开关
	public boolean show;

	private TabBarResource() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static TabBarResource parse(JSONObject object) {
		TabBarResource res = new TabBarResource();
		// Any exception while reading is swallowed, so a null object or a failed read still
		// returns a resource; fields not yet read stay null or false.
		try {
			res.path = object.getString("path");
			res.version = object.getString("version");
			res.show = object.getBooleanValue("show");
		} catch (Exception e) {

		}
		return res;
	}
}
