/*
 * Holds a lazily created singleton list of search channel settings, each a JSON object matched by
 * its searchTypeKey. The constructor loads the list from a bundled asset, registers for Orange
 * updates, and replaces the list at once if the tmall_search_config namespace already has a
 * search_parameter value. onConfigUpdate repeats that replacement on each later update. The public
 * getters look up a channel by search type and read one string field from it, returning null when
 * the type, field or list is missing.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.wireless.common.app.ApplicationHolder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public class SearchChannelConfig implements OrangeConfigListenerV1 {

	/**
	 * volatile lets the double-checked locking in getInstance see a fully built instance.
	 */
	private volatile static SearchChannelConfig instance = null;
	public static final String VMARKET_CONFIG_ERROR_TAG = "VMARKET_CONFIG_ERROR";
	/**
	 * Stays null if reading or parsing the asset throws; in that case the Orange listener is never
	 * registered either, so every lookup keeps returning null.
	 */
	private JSONArray channelConfigs;

	public static SearchChannelConfig getInstance(){
		if (instance == null) {
			synchronized (SearchChannelConfig.class){
				if (instance == null) {
					instance = new SearchChannelConfig();
				}
			}
		}
		return instance;
	}

	private SearchChannelConfig(){
		InputStream is = null;
		InputStreamReader isr = null;
		try {
			AssetManager am = ApplicationHolder.getApplication().getAssets();
			is = am.open("tm_search_channelconfig.json");
			isr = new InputStreamReader(is);
			StringBuilder sb = new StringBuilder();
			char[] charBuffer = new char[512];
			int readBytes;
			// read returns -1 at end of stream, which ends the loop.
			while((readBytes = isr.read(charBuffer)) > 0) {
				sb.append(charBuffer, 0, readBytes);
			}
			channelConfigs = JSONObject.parseArray(sb.toString());
			OrangeConfig.getInstance().registerListener(new String[]{"tmall_search_config"}, this);
			final Map<String, String> configs = OrangeConfig.getInstance().getConfigs("tmall_search_config");
			if (configs != null && configs.containsKey("search_parameter")) {
				channelConfigs = JSONObject.parseArray(configs.get("search_parameter"));
			}

		} catch (Exception e){
			Log.e(VMARKET_CONFIG_ERROR_TAG, "Parse tm_search_channelconfig.json : " + e.getMessage());
		} finally {
			if (isr != null){
				try {
					isr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public boolean containSearchType(String searchType){
		return this.findChannel(searchType) != null;
	}

	public String getCatetoryRootName(String searchType){
		return this.getChannelField(searchType, "categoryRootName");
	}

	public String getSuggestTag(String searchType){
		return this.getChannelField(searchType, "suggestTag");
	}

	public String getHotSuggestSrc(String searchType){
		return this.getChannelField(searchType, "hotSuggestSrc");
	}

	public String getDescription(String searchType){
		return this.getChannelField(searchType, "description");
	}

	private String getChannelField(String searchType, String fieldName){
		if (TextUtils.isEmpty(searchType) || TextUtils.isEmpty(fieldName)){return null;}
		String ret = null;
		JSONObject channel = this.findChannel(searchType);
		if (channel != null){
			ret = channel.getString(fieldName);
		}
		return ret;
	}

	/**
	 * Linear scan that returns the first entry whose searchTypeKey equals searchType, so with
	 * duplicate keys the earlier entry wins; each element is cast to JSONObject.
	 */
	private JSONObject findChannel(String searchType){
		if (channelConfigs == null || channelConfigs.size() == 0 || TextUtils.isEmpty(searchType)) return null;

		for (Object object : channelConfigs){
			JSONObject channel = (JSONObject) object;
			if (searchType.equals(channel.getString("searchTypeKey"))){
				return channel;
			}
		}

		return null;
	}

	@Override
	public void onConfigUpdate(String namespace, boolean fromCache) {
		final Map<String, String> configs = OrangeConfig.getInstance().getConfigs("tmall_search_config");
		if (configs != null && configs.containsKey("search_parameter")) {
			// The new list replaces the old one by reference; if parsing throws here, the
			// assignment is skipped and the old list stays in place.
			channelConfigs = JSONObject.parseArray(configs.get("search_parameter"));
		}
	}
}
