// Stand-in for ZCache's settings (com.taobao.zcache.global): the app's key, version, context and environment.
package com.taobao.zcache.global;

import android.content.Context;

public class ZCacheGlobalConfig {
    private static final ZCacheGlobalConfig INSTANCE = new ZCacheGlobalConfig();
    private String appKey;
    private String appVersion;
    private Context context;
    private int env;

    public static ZCacheGlobalConfig instance() {
        return INSTANCE;
    }

    public void setAppKey(String appKey) { this.appKey = appKey; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setContext(Context context) { this.context = context; }
    public void setEnv(int env) { this.env = env; }
    public Context getContext() { return context; }
}
