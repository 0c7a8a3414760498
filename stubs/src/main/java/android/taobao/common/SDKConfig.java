// Stand-in for the old SDK's global settings (android.taobao.common.SDKConfig) that TaoSDK sets and the held android.taobao.* classes read.
package android.taobao.common;

import android.content.Context;

public class SDKConfig {

    private static final SDKConfig instance = new SDKConfig();

    private Context globalContext;
    private String globalAppkey;
    private String globalTtid;
    private String globalSaveFileRootDir;
    private String globalAppSecret;
    private String globalBaseUrl;
    private android.taobao.apirequest.IEcodeProvider globalIEcodeProvider;

    public static SDKConfig getInstance() {
        return instance;
    }

    public SDKConfig setGlobalContext(Context context) {
        globalContext = context;
        return this;
    }

    public SDKConfig setGlobalAppkey(String appkey) {
        globalAppkey = appkey;
        return this;
    }

    public SDKConfig setGlobalTTID(String ttid) {
        globalTtid = ttid;
        return this;
    }

    public SDKConfig setGlobalSaveFileRootDir(String dir) {
        globalSaveFileRootDir = dir;
        return this;
    }

    public Context getGlobalContext() {
        return globalContext;
    }

    public String getGlobalAppkey() {
        return globalAppkey;
    }

    public String getGlobalTtid() {
        return globalTtid;
    }

    public String getGlobalTTID() {
        return globalTtid;
    }

    public String getGlobalSaveFileRootDir() {
        return globalSaveFileRootDir;
    }

    public SDKConfig setGlobalAppSecret(String secret) {
        globalAppSecret = secret;
        return this;
    }

    public String getGlobalAppSecret() {
        return globalAppSecret;
    }

    public SDKConfig setGlobalBaseUrl(String baseUrl) {
        globalBaseUrl = baseUrl;
        return this;
    }

    public String getGlobalBaseUrl() {
        return globalBaseUrl;
    }

    public SDKConfig setGlobalIEcodeProvider(android.taobao.apirequest.IEcodeProvider provider) {
        globalIEcodeProvider = provider;
        return this;
    }

    public android.taobao.apirequest.IEcodeProvider getGlobalIEcodeProvider() {
        return globalIEcodeProvider;
    }
}
