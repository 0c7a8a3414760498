/*
 * Turns the tabbar section of the remote red-dot config into an on/off switch plus per-path
 * preference state: one store keeps each path's last seen version, the other whether its dot
 * shows. Parsing writes that state, and click hides a shown dot.
 */
package com.taobao.ju.android.tabbar;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.sdk.util.PreferenceUtil;

import java.util.Map;

public class TabRedDotConfig {

	/**
	 * 是否启用
	 */
	private boolean enabled;

	private TabRedDotConfig() {

	}
	/**
	 * Reads the stored flag keyed by the tab title; always false while the switch is off.
	 */
	public boolean shouldShow(Tab tab) {
		if (enabled) {
			SharedPreferences sp = PreferenceUtil.get(AppHolder.getApplication(), "SHAR_TAB_RED_SHOW");
			return sp.getBoolean(tab.getTitle(), false);
		}
		return false;
	}
	
	public void click(Tab tab) {
		if (enabled && this.shouldShow(tab)) {
			PreferenceUtil.get(AppHolder.getApplication(), "SHAR_TAB_RED_SHOW").edit().putBoolean(tab.getTitle(), false).apply();
		}
	}
	
	public static TabRedDotConfig parse(JSONObject data) {
		TabRedDotConfig config = new TabRedDotConfig();
		if (data != null) {
			try {
				// Only the exact string on enables the switch; a missing or different value leaves
				// it off.
				config.enabled = "on".equals(data.getString("switch"));
				JSONArray array = data.getJSONArray("pathArray");
				if (array != null) {
					for (int i = 0; i < array.size(); i++) {
						TabRedDotItem item = TabRedDotItem.parse(array.getJSONObject(i));
						if (item != null) {
							updatePathState(item, config.enabled);
						}
					}
				}
			} catch(Exception e) {}
		}
		return config;
	}
	
	private static void updatePathState(TabRedDotItem item, boolean enabled) {
		SharedPreferences sp = PreferenceUtil.get(AppHolder.getApplication(), "SHAR_TAB_RED_VERSION");
		String version = sp.getString(item.path, "");
		// When disabled, each path is stored at its current version with its dot hidden, so after
		// re-enabling the dot shows again only when the version changes.
		if (!enabled) {
			sp.edit().putString(item.path, item.version).apply();
			PreferenceUtil.get(AppHolder.getApplication(), "SHAR_TAB_RED_SHOW").edit().putBoolean(item.path, false).apply();
		} else if (!version.equals(item.version)) {
			sp.edit().putString(item.path, item.version).apply();
			PreferenceUtil.get(AppHolder.getApplication(), "SHAR_TAB_RED_SHOW").edit().putBoolean(item.path, item.show).apply();
		}
	}
	
	public static TabRedDotConfig getConfig() {
		Map<String, Object> config = MiscDataUtils.getRedDotConfig();
		if (config != null) {
			Object object = config.get("tabbar");
			if (object != null && (object instanceof JSONObject)) {
				return TabRedDotConfig.parse((JSONObject)object);
			}
		}
		return null;
	}
	
}
