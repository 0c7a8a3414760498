// Stand-in for the on-device AI SDK's environment (com.tmall.android.dai.internal.DaiEnvironment): the application, the configuration that
// the app's start hands in (com.tmall.android.dai.a), the switches the config center sets, and the services.
package com.tmall.android.dai.internal;

import android.content.Context;

import com.tmall.android.dai.a;
import com.tmall.android.dai.internal.compute.ModelComputeService;
import com.tmall.android.dai.internal.config.Config;
import com.tmall.android.dai.internal.config.ConfigService;
import com.tmall.android.dai.internal.config.ConfigServiceImpl;
import com.tmall.android.dai.internal.datachannel.DataChannelService;

public class DaiEnvironment {
    private static final DaiEnvironment INSTANCE = new DaiEnvironment();

    private Context context;
    private a.Configuration configuration;
    private String configVersion;
    private boolean daiEnabled = true;
    private boolean daiDowngrade;
    private boolean debugMode;
    private boolean computeEnabled;
    private boolean soLibLoaded;
    private boolean jsLoaded;
    private boolean utReadEnabled;
    private boolean utWriteEnabled;
    private boolean dataChannelReadEnabled;
    private boolean dataChannelWriteEnabled;
    private int[] utMonitorEventIds;
    private Config.Js jsConfig;
    private Config.UploadStrategy uploadStrategy;
    private long userTrackLatestId;
    private DataChannelService dataChannelService;
    private ModelComputeService modelComputeService;
    private ConfigService configService;

    public static DaiEnvironment getInstance() {
        return INSTANCE;
    }

    public void init(Context context, a.Configuration configuration) {
        this.context = context.getApplicationContext();
        this.configuration = configuration;
        this.debugMode = configuration.debugMode;
    }

    public Context getContext() { return context; }

    public a.Configuration getConfiguration() { return configuration; }

    public String getConfigVersion() { return configVersion; }

    public void setConfigVersion(String configVersion) { this.configVersion = configVersion; }

    public boolean isDaiEnabled() { return daiEnabled; }

    public void setDaiEnabled(boolean daiEnabled) { this.daiEnabled = daiEnabled; }

    public boolean isDaiDowngrade() { return daiDowngrade; }

    public void setDaiDowngrade(boolean daiDowngrade) { this.daiDowngrade = daiDowngrade; }

    public boolean isDebugMode() { return debugMode; }

    public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }

    public boolean isComputeEnabled() { return computeEnabled; }

    public void setComputeEnabled(boolean computeEnabled) { this.computeEnabled = computeEnabled; }

    public boolean isSoLibLoaded() { return soLibLoaded; }

    public void setSoLibLoaded(boolean soLibLoaded) { this.soLibLoaded = soLibLoaded; }

    public boolean isJsLoaded() { return jsLoaded; }

    public void setJsLoaded(boolean jsLoaded) { this.jsLoaded = jsLoaded; }

    public void setJsConfig(Config.Js jsConfig) { this.jsConfig = jsConfig; }

    public boolean isUtReadEnabled() { return utReadEnabled; }

    public void setUtReadEnabled(boolean enabled) { this.utReadEnabled = enabled; }

    public boolean isUtWriteEnabled() { return utWriteEnabled; }

    public void setUtWriteEnabled(boolean enabled) { this.utWriteEnabled = enabled; }

    public boolean isDataChannelReadEnabled() { return dataChannelReadEnabled; }

    public void setDataChannelReadEnabled(boolean enabled) { this.dataChannelReadEnabled = enabled; }

    public boolean isDataChannelWriteEnabled() { return dataChannelWriteEnabled; }

    public void setDataChannelWriteEnabled(boolean enabled) { this.dataChannelWriteEnabled = enabled; }

    public int[] getUtMonitorEventIds() { return utMonitorEventIds; }

    public void setUtMonitorEventIds(int[] ids) { this.utMonitorEventIds = ids; }

    public Config.UploadStrategy getUploadStrategy() { return uploadStrategy; }

    public void setUploadStrategy(Config.UploadStrategy strategy) { this.uploadStrategy = strategy; }

    /** The newest tracked event's row id: no event tracker feeds the store here, so 0. */
    public long getUserTrackLatestId() { return userTrackLatestId; }

    public synchronized DataChannelService getDataChannelService() {
        if (dataChannelService == null) {
            dataChannelService = new DataChannelService();
        }
        return dataChannelService;
    }

    public synchronized ModelComputeService getModelComputeService() {
        if (modelComputeService == null) {
            modelComputeService = new ModelComputeService();
        }
        return modelComputeService;
    }

    public synchronized ConfigService getConfigService() {
        if (configService == null) {
            configService = new ConfigServiceImpl();
        }
        return configService;
    }
}
