/*
 * Initializes SuggestManager from three values in the Orange config group
 * tmall_search_activity_keyword. It re-initializes whenever that group updates. Callers use the
 * holder-held instance and call listenConfigChange, which registers the listener once and performs
 * the first init immediately.
 */
package com.tmall.wireless.module.search.xbiz.input;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.tmall.suggest.SuggestManager;
import com.tmall.wireless.common.app.ApplicationHolder;

public class SuggestSDKInitWrapper {

    private boolean mIsInit = false;

    private SuggestSDKInitWrapper() {
    }

    public static SuggestSDKInitWrapper getInstance() {
        return Holder.instance;
    }

    public void suggestSDKInit() {
        // Missing keys come back as empty strings and are passed on unchanged.
        String configUrl = OrangeConfig.getInstance().getConfig("tmall_search_activity_keyword", "dataPath", "");
        String configVersion = OrangeConfig.getInstance().getConfig("tmall_search_activity_keyword", "dataVersion", "");
        String configAvail  = OrangeConfig.getInstance().getConfig("tmall_search_activity_keyword", "available", "");
        SuggestManager.getInstance().init(ApplicationHolder.getApplication(), configUrl, configVersion, configAvail);
    }

    public void listenConfigChange() {
        // Guards against registering a second listener and re-initializing on repeated calls.
        if (!mIsInit) {
            mIsInit = true;
            OrangeConfig.getInstance().registerListener(new String[]{"tmall_search_activity_keyword"}, new OrangeConfigListenerV1() {
                @Override
                public void onConfigUpdate(String groupName, boolean fromCache) {
                    suggestSDKInit();
                }
            });
            suggestSDKInit();
        }
    }

    /**
     * The instance is created when Holder is first loaded, i.e. on the first getInstance call.
     */
    private static class Holder {

        static SuggestSDKInitWrapper instance = new SuggestSDKInitWrapper();
    }

}
