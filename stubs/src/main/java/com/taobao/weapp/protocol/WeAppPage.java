package com.taobao.weapp.protocol;

/** Stand-in for the WeApp SDK's WeAppPage (not in the first commit): the answer of the page API: the protocol and whether the caches should be refreshed. */
public class WeAppPage implements java.io.Serializable {
    public WeAppProtocol pageView;
    public boolean updatePageCacheConfig;
    public boolean updateComponentLibrary;

    public boolean isUpdatePageCacheConfig() {
        return updatePageCacheConfig;
    }

    public boolean isUpdateComponentLibrary() {
        return updateComponentLibrary;
    }
}
