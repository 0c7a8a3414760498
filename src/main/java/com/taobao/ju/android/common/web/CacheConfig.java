/*
 * Holds the H5 resource-cache settings and chooses which settings object is current. A default is
 * built once, when the class is loaded, by parsing the bundled web_resource_pref.json asset.
 * update() swaps in a newly parsed config only when its version is higher, and getsInstance()
 * falls back to that default while none has been set. parseConfig() copies the enabled flag,
 * version and extensions string, and turns the black and white lists into a prefix rule added to
 * cacheRules.
 */
package com.taobao.ju.android.common.web;

import android.app.Application;
import android.content.res.AssetManager;

import com.taobao.ju.android.common.web.util.LogUtil;
import com.taobao.ju.android.common.web.util.IoUtils;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5缓存插件的配置文件实体类
 */
public class CacheConfig {
    private static final String TAG = CacheConfig.class.getSimpleName();

    /**
     * Built during class initialization, so Global.getApplication() must already return the
     * application when CacheConfig is first used; a missing asset is only logged and leaves the
     * field defaults in place.
     */
    private static final CacheConfig DEFAULT_CONFIG = new CacheConfig(true);

    private static CacheConfig sInstance;

    public boolean cacheOn = true;  //是否开启缓存
    public int version = 0;         //版本号
    public String[] contentTypeList = new String[]{"javascript", "css"};
    public String suffixList;
    public Set<WebCacheRule> cacheRules = new HashSet<WebCacheRule>();

    public static CacheConfig getsInstance() {
        return sInstance != null ? sInstance : DEFAULT_CONFIG;
    }

    private CacheConfig() {
    }

    private CacheConfig(boolean assetFlag) {
        if (assetFlag) {
            parseAssetConfig();
        }
    }

    private void parseAssetConfig() {
        Application application = Global.getApplication();
        AssetManager assetManager = application.getAssets();
        try {
            InputStream prefJsonStream = assetManager.open("web_resource_pref.json");
            byte[] jsonBytes = IoUtils.streamToByteArray(prefJsonStream);
            String json = new String(jsonBytes, "utf-8");
            parseConfig(json);
        } catch (IOException e) {
            JuLog.e(TAG, e);
        }
    }

    public boolean parseConfig(String configJson) {
        boolean ret = true;
        JSONArray whiteListJson;
        JSONArray blackListJson;

        try {
            JSONObject object = new JSONObject(configJson);
            // optBoolean gives false when "enabled" is absent, so a config without that key turns
            // caching off, unlike the field default of true.
            this.cacheOn = object.optBoolean("enabled");
            this.version = object.optInt("version");
            // Kept as one string; UrlMatchHelper.isMathSuffix tests it with String.contains rather
            // than splitting it into items.
            this.suffixList = object.optString("extensions", "");
            //白名单
            whiteListJson = object.optJSONArray("whitelist");
            String[] whiteList = null;

            if (whiteListJson != null) {
                whiteList = new String[whiteListJson.length()];
                for (int innerI = 0; innerI < whiteListJson.length(); ++innerI) {
                    whiteList[innerI] = whiteListJson.optString(innerI);
                }
            }

            //黑名单
            blackListJson = object.optJSONArray("blacklist");
            String[] blackList = null;

            if (blackListJson != null) {
                blackList = new String[blackListJson.length()];

                for (int innerI = 0; innerI < blackList.length; ++innerI) {
                    blackList[innerI] = blackListJson.optString(innerI);
                }
            }

            // Either list is null when its key is missing or not an array; each successful parse
            // adds one more rule to the set instead of replacing earlier ones.
            WebCacheRule cacheRule = PrefixWebCacheRule.createPrefixWebCacheRule(blackList, whiteList);
            cacheRules.add(cacheRule);
        } catch (JSONException e) {
            LogUtil.e("error", e);
            ret = false;
        }
        return ret;
    }

    public static void update(CacheConfig cacheConfig) {
        // A null argument always clears the current config, sending getsInstance back to the
        // default; otherwise the replacement needs a strictly higher version, e.g. current version
        // 3 is replaced by 4 but not by 3.
        if (sInstance == null || cacheConfig == null) {
            sInstance = cacheConfig;
        } else if (sInstance.version < cacheConfig.version) {
            sInstance = cacheConfig;
        }
    }

    public static CacheConfig parse(String json) {
        CacheConfig cacheConfig = new CacheConfig();
        // Malformed JSON yields null, which update() then treats as a reset to the default.
        if (!cacheConfig.parseConfig(json)) {
            cacheConfig = null;
        }
        return cacheConfig;
    }
}
