/*
 * Holds a process-wide list of search channel entries as a JSON array and answers lookups by
 * search type key. The single instance is built lazily on the first getInstance call. It reads the
 * bundled asset, then registers itself with Orange and, if the tmall_search_config namespace
 * already carries a search_parameter string, replaces the array with that. Later Orange updates
 * arrive through onConfigUpdate and swap the array again. Every public getter goes through
 * findChannelConfig, which scans for the first entry whose searchTypeKey equals the given type.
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

public class ChannelConfig implements OrangeConfigListenerV1 {
    public static final String VMARKET_CONFIG_ERROR_TAG = "VMARKET_CONFIG_ERROR";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile ChannelConfig instance;
    /**
     * Null until a parse succeeds. Each element is read as a JSON object with a searchTypeKey
     * field plus string fields such as description or suggestTag.
     */
    private JSONArray channelConfigs;

    // Loads the bundled channel config, then prefers the remote one from Orange when present.
    private ChannelConfig() {
        InputStream open = null;
        InputStreamReader inputStreamReader = null;
        try {
            // The asset is read through a 512-char buffer, and a read of zero or less ends the
            // loop. InputStreamReader without a charset decodes with the platform default.
            open = ApplicationHolder.getApplication().getAssets().open("tm_search_channelconfig.json");
            inputStreamReader = new InputStreamReader(open);
            StringBuilder stringBuilder = new StringBuilder();
            char[] cArr = new char[512];
            while (true) {
                int read = inputStreamReader.read(cArr);
                if (read <= 0) {
                    break;
                }
                stringBuilder.append(cArr, 0, read);
            }
            this.channelConfigs = JSONObject.parseArray(stringBuilder.toString());
            // Registration comes only after the bundled asset has parsed, so any failure while
            // reading the asset also skips the Orange listener and the remote override.
            OrangeConfig.getInstance().registerListener(new String[]{"tmall_search_config"}, this);
            Map configs = OrangeConfig.getInstance().getConfigs("tmall_search_config");
            if (configs != null && configs.containsKey("search_parameter")) {
                this.channelConfigs = JSONObject.parseArray((String) configs.get("search_parameter"));
            }
        } catch (Exception e) {
            // Any exception, from the asset or from Orange, is only logged. channelConfigs keeps
            // whatever was last assigned, which can still be null.
            Log.e(VMARKET_CONFIG_ERROR_TAG, "Parse tm_search_channelconfig.json : " + e.getMessage());
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    /**
     * The unsynchronized null test keeps later calls lock-free, and the second test inside the
     * lock stops two racing threads from each building an instance.
     */
    public static ChannelConfig getInstance() {
        if (instance == null) {
            synchronized (ChannelConfig.class) {
                if (instance == null) {
                    instance = new ChannelConfig();
                }
            }
        }
        return instance;
    }

    public boolean containSearchType(String str) {
        return findChannelConfig(str) != null;
    }

    public String getCatetoryRootName(String str) {
        return getConfigString(str, "categoryRootName");
    }

    public String getSuggestTag(String str) {
        return getConfigString(str, "suggestTag");
    }

    public String getHotSuggestSrc(String str) {
        return getConfigString(str, "hotSuggestSrc");
    }

    public String getDescription(String str) {
        return getConfigString(str, "description");
    }

    /**
     * Returns null for an empty type or key, an unknown type, or a field the matching entry lacks.
     */
    private String getConfigString(String str, String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return null;
        }
        JSONObject findChannelConfig = findChannelConfig(str);
        return findChannelConfig != null ? findChannelConfig.getString(str2) : null;
    }

    /**
     * With duplicate searchTypeKey entries the earliest one wins. Null is returned for a null or
     * empty list or an empty key.
     */
    private JSONObject findChannelConfig(String str) {
        if (this.channelConfigs == null || this.channelConfigs.size() == 0 || TextUtils.isEmpty(str)) {
            return null;
        }
        Iterator it = this.channelConfigs.iterator();
        while (it.hasNext()) {
            JSONObject jSONObject = (JSONObject) it.next();
            if (str.equals(jSONObject.getString("searchTypeKey"))) {
                return jSONObject;
            }
        }
        return null;
    }

    @Override
    public void onConfigUpdate(String str, boolean z) {
        Map configs = OrangeConfig.getInstance().getConfigs("tmall_search_config");
        if (configs != null && configs.containsKey("search_parameter")) {
            this.channelConfigs = JSONObject.parseArray((String) configs.get("search_parameter"));
        }
    }
}
