/*
 * Loads a JSON array of search-type configuration entries. The array comes first from the bundled
 * asset tm_search_channelconfig.json as a default, then is replaced by the "search_parameter"
 * value of the "tmall_search_config" OrangeConfig namespace when that key is present. The
 * singleton registers itself as the config listener while it is being built, so later remote
 * updates replace the whole array the same way. Each lookup scans the array for the entry whose
 * "searchTypeKey" equals the requested key and reads one string field from it. A missing array, an
 * empty key or no matching entry all give null.
 */
package com.tmall.wireless.module.search.xutils;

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
import java.util.Iterator;
import java.util.Map;

public class TMSearchVMarketUtil implements OrangeConfigListenerV1 {
    public static final String VMARKET_CONFIG_ERROR_TAG = "VMARKET_CONFIG_ERROR";

    /**
     * Declared volatile so the double-checked locking in getInstance does not hand out a reference
     * to a half-built instance.
     */
    private volatile static TMSearchVMarketUtil instance = null;
    /**
     * Only ever replaced as a whole array, never edited in place. It stays null if both the asset
     * and the remote value fail to load.
     */
    private JSONArray vmarketConfig;

    private TMSearchVMarketUtil() {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            // Any exception in this try block is caught below and only logged. That includes a
            // missing asset, bad JSON and config errors.
            inputStream = ApplicationHolder.getApplication().getAssets().open("tm_search_channelconfig.json");
            inputStreamReader = new InputStreamReader(inputStream);
            StringBuilder result = new StringBuilder();
            char[] buffer = new char[512];
            int len;
            // Reads in 512-char chunks until read reports no more data. The assembled text is then
            // parsed once.
            while ((len = inputStreamReader.read(buffer)) > 0) {
                result.append(buffer, 0, len);
            }
            // 从assets目录读取默认配置
            vmarketConfig = JSONObject.parseArray(result.toString());

            // The listener is registered inside the same try block. If the asset read or parse
            // throws first, neither the registration nor the remote read happens.
            OrangeConfig.getInstance().registerListener(new String[]{"tmall_search_config"}, this);
            Map<String, String> configMap = OrangeConfig.getInstance().getConfigs("tmall_search_config");
            if (configMap != null) {
                // 如果获取到配置数据，则进行解析，没有则采用默认值
                if (configMap.containsKey("search_parameter")) {
                    // This overwrites the asset default. If parseArray throws, the assignment is
                    // skipped and the default stays in place.
                    vmarketConfig = JSONObject.parseArray(configMap.get("search_parameter"));
                }
            }
        } catch (Exception e) {
            Log.e(VMARKET_CONFIG_ERROR_TAG, "Parse tm_search_channelconfig.json : " + e.getMessage());
        } finally {
            // The reader and the stream are closed in separate try blocks, so a failure closing
            // one still lets the other close.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lazily creates the single instance on first use. The unsynchronized null check keeps later
     * calls lock-free.
     */
    public static TMSearchVMarketUtil getInstance() {
        if (instance == null) {
            synchronized (TMSearchVMarketUtil.class) {
                if (instance == null) {
                    instance = new TMSearchVMarketUtil();
                }
            }
        }

        return instance;
    }

    /**
     * True only when some entry's "searchTypeKey" matches exactly.
     */
    public boolean containSearchType(String searchTypeKey) {
        return getConfigItem(searchTypeKey) != null;
    }

    public String getCatetoryRootName(String searchTypeKey) {
        return getVlaue(searchTypeKey, "categoryRootName");
    }

    public String getSuggestTag(String searchTypeKey) {
        return getVlaue(searchTypeKey, "suggestTag");
    }

    public String getHotSuggestSrc(String searchTypeKey) {
        return getVlaue(searchTypeKey, "hotSuggestSrc");
    }

    public String getDescription(String searchTypeKey) {
        return getVlaue(searchTypeKey, "description");
    }

    /**
     * Returns null when either argument is empty, when no entry matches, or when the matching
     * entry lacks leafType.
     */
    private String getVlaue(String key, String leafType) {
        String value = null;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(leafType)) {
            JSONObject config = getConfigItem(key);
            if (config != null) {
                value = config.getString(leafType);
            }
        }
        return value;
    }

    /**
     * A linear scan where the first match wins. If two entries share a searchTypeKey, only the
     * earlier one in the array is ever returned.
     */
    private JSONObject getConfigItem(String searchTypeKey) {
        JSONObject config = null;
        if (vmarketConfig != null && vmarketConfig.size() != 0 && !TextUtils.isEmpty(searchTypeKey)) {
            Iterator<Object> it = vmarketConfig.iterator();
            JSONObject curConfig;
            while (it.hasNext()) {
                curConfig = (JSONObject) it.next();
                if (searchTypeKey.equals(curConfig.getString("searchTypeKey"))) {
                    config = curConfig;
                    break;
                }
            }
        }

        return config;
    }

    @Override
    public void onConfigUpdate(final String namespace, final boolean isFromCache) {
        // Re-reads the "tmall_search_config" namespace regardless of the namespace and isFromCache
        // arguments. If "search_parameter" is absent, the previous array is kept.
        Map<String, String> configMap = OrangeConfig.getInstance().getConfigs("tmall_search_config");
        if (configMap != null) {
            if (configMap.containsKey("search_parameter")) {
                vmarketConfig = JSONObject.parseArray(configMap.get("search_parameter"));
            }
        }
    }
}
