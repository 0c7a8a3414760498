// Stand-in for the Tmall plugin core's com.tmall.wireless.plugin.core.impl.TMConfigurationManager: the
// version, channel and ttid come from the held AppConfig; the Tmall servers and their app keys can't be
// had, so hosts and keys are none; the environment is the product one unless AppConfig names another.
package com.tmall.wireless.plugin.core.impl;

import android.content.Context;

import com.tmall.wireless.common.core.ITMConfigurationManager;
import com.tmall.wireless.common.core.ITMParametersProxy;
import com.tmall.wireless.config.AppConfig;

public class TMConfigurationManager implements ITMConfigurationManager {

    private AppEnvironment env;

    public TMConfigurationManager(ITMParametersProxy proxy) {
        env = AppConfig.initialEnvironment != null ? AppEnvironment.parseEnv(AppConfig.initialEnvironment) : AppEnvironment.PRODUCT;
    }

    @Override public void initChannelPid(Context context) { }
    @Override public String getVersion() { return AppConfig.version; }
    @Override public String getPid() { return null; }
    @Override public String getStrPid() { return null; }
    @Override public String getChannelPid() { return null; }
    @Override public String getTtid() { return AppConfig.ttid; }
    @Override public String getChannel() { return AppConfig.channel; }
    @Override public String getAppKey() { return null; }
    @Override public String getAppSecret() { return null; }
    @Override public String getTopAppKey() { return null; }
    @Override public String getTopSecret() { return null; }
    @Override public String getTopHost() { return null; }
    @Override public AppEnvironment getCurrentEnv() { return env; }
    @Override public void setCurrentEnv(AppEnvironment pEnv) { env = pEnv; }
    @Override public String getTmallHost() { return null; }
    @Override public String getMtopHost() { return null; }
    @Override public String getMtopLongConnectionHost() { return null; }
    @Override public String getTmsHost() { return null; }
    @Override public String getSearchEngineHost() { return null; }
    @Override public String getSinaAppKey() { return null; }
    @Override public String getSinaAppSecret() { return null; }
    @Override public String getTencentAppKey() { return null; }
    @Override public String getTencentAppSecret() { return null; }
    @Override public String getSpmA() { return null; }
    @Override public String getYaHost() { return null; }
    @Override public String getYaAppKey() { return null; }
    @Override public String getYaPlatform() { return null; }
    @Override public String getYaSecret() { return null; }
}
