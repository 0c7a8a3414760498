/*
 * Passes the dataPath, dataVersion and available values of the Orange namespace
 * "tmall_search_activity_keyword" to SuggestManager.init. The single instance comes from a holder
 * class. listenConfigChange registers one update listener and loads once. After that, each
 * namespace update calls loadConfig again and re-initialises SuggestManager.
 */
package com.tmall.wireless.module.search.xbiz.input;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.suggest.SuggestManager;
import com.tmall.wireless.common.app.ApplicationHolder;

public class SuggestConfigManager {
    private static class InstanceHolder {
        static SuggestConfigManager instance = new SuggestConfigManager();
    }

    public static SuggestConfigManager getInstance() {
        return InstanceHolder.instance;
    }
    private boolean configListening = false;

    private SuggestConfigManager() {
    }

    void loadConfig() {
        // A missing key yields the empty string, which is passed to init unchanged.
        String dataPath = OrangeConfig.getInstance().getConfig("tmall_search_activity_keyword", "dataPath", "");
        String dataVersion = OrangeConfig.getInstance().getConfig("tmall_search_activity_keyword", "dataVersion", "");
        String available = OrangeConfig.getInstance().getConfig("tmall_search_activity_keyword", "available", "");
        SuggestManager.getInstance().init(ApplicationHolder.getApplication(), dataPath, dataVersion, available);
    }

    public void listenConfigChange() {
        // configListening keeps later calls from registering a second listener or reloading.
        if (!configListening) {
            configListening = true;
            OrangeConfig.getInstance().registerListener(new String[]{"tmall_search_activity_keyword"}, new OrangeConfigListenerV1() {
                @Override
                public void onConfigUpdate(String s, boolean b) {
                    loadConfig();
                }
            });
            // Loads now instead of waiting for the first update callback.
            loadConfig();
        }
    }
}
