/*
 * Holds the settings for caching web resources: an on/off switch, a version, allowed content
 * types, a file-extension string and a set of cache rules. A default instance is loaded from a
 * JSON asset when the class is initialised. update can install a newer parsed config, which
 * getsInstance then returns instead of the default. parseConfig copies the JSON fields into the
 * instance and adds one prefix rule built from its white and black lists.
 */
package com.taobao.ju.android.common.web;

import android.content.res.AssetManager;

import com.taobao.ju.android.common.web.util.IoUtils;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebCacheConfig {
    private static final String TAG = WebCacheConfig.class.getSimpleName();

    /**
     * 单例的实现
     */
    private static WebCacheConfig sOverride = null;
    /**
     * Built during class initialisation, so the application context must already be available when
     * this class is first used.
     */
    private static final WebCacheConfig DEFAULT_INSTANCE = new WebCacheConfig(true);

    public boolean cacheOn = true;//开关
    public int version = 0;//版本
    public String[] contentTypeList = {"javascript", "css"}; //允许缓存的ContentType
    public String suffixList;  //后缀
    public Set<WebCacheRule> cacheRules = new HashSet<WebCacheRule>();

    /**
     * Constructor of <code>WebCacheConfig</code>
     */
    private WebCacheConfig() {

    }

    /**
     * Constructor of <code>WebCacheConfig</code> with a flag to indicate whether to load config file.
     */
    private WebCacheConfig(boolean isDefault) {
        if (isDefault) {
            loadConfigFromAssets();
        }
    }

    public static WebCacheConfig getsInstance() {
        return sOverride != null ? sOverride : DEFAULT_INSTANCE;
    }

    /**
     * Load config from assets
     */
    private void loadConfigFromAssets() {
        AssetManager assets = AppContext.getApplication().getAssets();
        InputStream is = null;
        try {
            is = assets.open("web_resource_pref.json");
            String content = new String(IoUtils.streamToByteArray(is), "utf-8");
            parseConfig(content);
        } catch (IOException e) {
            LogUtil.error(TAG, e);
        }
    }

    public static void update(WebCacheConfig configuration) {
        // A config replaces the override only if there is none yet or its version is higher; with
        // an override at version 3, a new config at version 3 is ignored and one at version 4 is
        // taken. Passing null clears the override, so getsInstance falls back to the default.
        if (sOverride == null || configuration == null || sOverride.version < configuration.version) {
            sOverride = configuration;
        }
    }

    /**
     * Parse config into this instance
     */
    public boolean parseConfig(String content) {
        boolean result = true;
        try {
            JSONObject json = new JSONObject(content);
            // Missing keys take the JSON defaults: caching off, version 0 and an empty extension
            // string.
            this.cacheOn = json.optBoolean("enabled");
            this.version = json.optInt("version");
            this.suffixList = json.optString("extensions","");
            //白名单
            String[] whiteHostList = null;
            JSONArray whiteListArray = json.optJSONArray("whitelist");
            if (whiteListArray != null) {
                whiteHostList = new String[whiteListArray.length()];
                for (int i = 0; i < whiteListArray.length(); i++) {
                    whiteHostList[i] = whiteListArray.optString(i);
                }
            }
            //黑名单
            String[] blackHostList = null;
            JSONArray blackListArray = json.optJSONArray("blacklist");
            if (blackListArray != null) {
                blackHostList = new String[blackListArray.length()];
                for (int i = 0; i < blackHostList.length; i++) {
                    blackHostList[i] = blackListArray.optString(i);
                }
            }
            //添加缓存规则
            PrefixWebCacheRule rule = PrefixWebCacheRule.createPrefixWebCacheRule(blackHostList, whiteHostList);
            // Each successful parse adds another rule to the set, even when both lists are null.
            cacheRules.add(rule);
        } catch (JSONException e) {
            result = false;
            LogUtil.e("error", e);
        }
        return result;
    }

    /**
     * Parse a string into WebCacheConfig
     */
    public static WebCacheConfig parse(String config) {
        // A parse error yields null rather than a partly filled config.
        WebCacheConfig rst = new WebCacheConfig();
        if (!rst.parseConfig(config)) {
            return null;
        }

        return rst;
    }
}
