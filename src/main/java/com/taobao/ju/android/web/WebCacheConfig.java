/*
 * Holds settings for caching web resources, read from JSON with the keys enabled, version,
 * extensions, whitelist and blacklist. A default copy is loaded from a bundled asset file when the
 * class is first initialized. parse builds a fresh copy from downloaded text, and update installs
 * it only when it is newer. getsInstance returns the installed copy, or the default if none has
 * been installed.
 */
package com.taobao.ju.android.web;

import android.content.res.AssetManager;

import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.common.web.util.IoUtils;
import com.taobao.ju.android.common.web.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebCacheConfig {
    public boolean cacheOn = true;
    public int version = 0;
    public String[] contentTypeList = {"javascript","css"};
    /**
     * The raw "extensions" string, kept whole and not split.
     */
    public String suffixList;
    
    

	/**
	 * The rule classes shown define no equals, so each parseConfig call adds another rule to the
	 * set.
	 */
	public Set<WebCacheRule> cacheRules  = new HashSet<WebCacheRule>();
    private static WebCacheConfig currentInstance;
    private static final String TAG = WebCacheConfig.class.getSimpleName() ;

    /**
     * Falls back to the asset-loaded default while no config has been installed.
     */
    public static WebCacheConfig getsInstance() {
        return currentInstance != null ? currentInstance : defaultInstance;
    }

    //默认的webcacheconfig,直接从assets目录加载本地的配置
    private static final WebCacheConfig defaultInstance = new WebCacheConfig(true) ;

    private WebCacheConfig() {
    }

    private WebCacheConfig(boolean loadDefault) {
        if (loadDefault) {
            loadFromAssets();
        }
    }

    //往cacheRules中添加规则
    public boolean parseConfig(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optBoolean gives false when the key is missing, so such a config turns caching off
            // despite the field's default of true; missing version becomes 0 and missing
            // extensions becomes "".
            this.cacheOn = json.optBoolean("enabled");
            this.version = json.optInt("version");
            this.suffixList = json.optString("extensions", "");
            // A missing whitelist leaves the prefix list null, and then the rule never caches.
            JSONArray wl = json.optJSONArray("whitelist");
            String[] whiteList = null;
            if (wl != null) {
                whiteList = new String[wl.length()];
                for (int i = 0; i < wl.length(); i++) {
                    whiteList[i] = wl.optString(i);
                }
            }
            
            JSONArray b = json.optJSONArray("blacklist");
            String[] blackList = null;
            if (b != null) {
                blackList = new String[b.length()];
                for (int i = 0; i < blackList.length; i++) {
                    blackList[i] = b.optString(i);
                }
            }
            PrefixWebCacheRule rule = PrefixWebCacheRule.createPrefixWebCacheRule(blackList, whiteList);
            this.cacheRules.add(rule);
            return true;
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so a failed parse has changed no
            // field and added no rule.
            LogUtil.e("error", e);
        }
        return false;
    }

    /**
     * 从assets目录读取本地配置,如果不更新配置,就使用这个默认的
     */
    private void loadFromAssets() {
        AssetManager manager = AppContext.getApplication().getAssets();
        InputStream inputStream = null;
        try {
            // Any IOException is logged, and the default then keeps its field values and holds no
            // rules.
            inputStream = manager.open("web_resource_pref.json");
            byte[] bytes = IoUtils.streamToByteArray(inputStream);
            String data = new String(bytes, "utf-8");
            this.parseConfig(data);
        } catch (IOException e) {
			Logger2.e(TAG, e);
        }

    }

    public static void update(WebCacheConfig config) {
        // Replaces the current config only when it is newer: current version 3 is kept for version
        // 3 and replaced for version 4. A null argument clears the current config, so getsInstance
        // goes back to the default.
        if (currentInstance == null || config == null || currentInstance.version < config.version) {
            currentInstance = config;
        }
    }



    public static WebCacheConfig parse(String data) {
        // The private constructor skips the asset load, and invalid JSON returns null.
        WebCacheConfig config = new WebCacheConfig();
        boolean ret = config.parseConfig(data);
        if(!ret)return null;
        return config;
    }
}
