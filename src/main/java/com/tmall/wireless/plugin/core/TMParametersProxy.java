/*
 * Provides the shared services the core layer asks for, such as cache, configuration, account,
 * device info, network data, network status, startup and UI helpers. Most getters create their
 * object on first call and return that same instance afterwards. Getters that build from context
 * capture the value stored by setContext at that moment, so setContext must run before them. The
 * configuration and account managers receive this proxy itself instead.
 */
package com.tmall.wireless.plugin.core;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Keep;

import com.taobao.tao.Globals;
import com.tmall.wireless.common.core.IStartupManager;
import com.tmall.wireless.common.core.ITMAccountManager;
import com.tmall.wireless.common.core.ITMCommonUiManager;
import com.tmall.wireless.common.core.ITMConfigurationManager;
import com.tmall.wireless.common.core.ITMDeviceInfoProvider;
import com.tmall.wireless.common.core.ITMNetDataService;
import com.tmall.wireless.common.core.ITMNetworkStatusManager;
import com.tmall.wireless.common.core.ITMParametersProxy;
import com.tmall.wireless.common.core.ITMTransferCache;
import com.tmall.wireless.module.search.adapter.taobaoimpl.CommonUiManagerImpl;
import com.tmall.wireless.plugin.core.impl.PluginStartupManager;
import com.tmall.wireless.plugin.core.impl.TMAccountManager;
import com.tmall.wireless.plugin.core.impl.TMConfigurationManager;
import com.tmall.wireless.plugin.core.impl.TMNetworkStatusManager;
import com.tmall.wireless.plugin.core.impl.DeviceInfoProvider;
import com.tmall.wireless.plugin.core.impl.TransferDataCache;
import com.tmall.wireless.plugin.service.ThreadedDataService;

@Keep
public class TMParametersProxy implements ITMParametersProxy {
    private Context context;
    private Application application;
    private ITMTransferCache transferCache;
    private ITMConfigurationManager configManager;
    private ITMAccountManager accountManager;
    private ITMDeviceInfoProvider deviceInfoProvider;
    private ITMNetDataService netDataService;
    private ITMNetworkStatusManager networkStatusManager;
    private IStartupManager mStartupManager;

    /**
     * Lazy getters are synchronized on this proxy, so two threads racing on first use still get
     * one shared instance.
     */
    @Override
    public synchronized ITMTransferCache getTransferCache() {
       if (transferCache == null) {
           this.transferCache = new TransferDataCache();
       }

        return transferCache;
    }

    @Override
    public synchronized ITMConfigurationManager getConfigManager() {
        if (configManager == null) {
            configManager = new TMConfigurationManager(this);
        }

        return configManager;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }


    @Override
    public synchronized ITMAccountManager getAccountManager() {
        if (accountManager == null) {
            accountManager = new TMAccountManager(this);
        }

        return accountManager;
    }

    @Override
    public synchronized ITMDeviceInfoProvider getDeviceInfoProvider() {
        if (deviceInfoProvider == null) {
            // If this runs before setContext, the provider keeps a null context for good, since
            // the instance is cached.
            deviceInfoProvider = new DeviceInfoProvider(context);
        }
        return deviceInfoProvider;
    }

    @Override
    public synchronized ITMNetDataService getNetDataService() {
        if (netDataService == null) {
            netDataService = new ThreadedDataService(context);
        }
        return netDataService;
    }


    @Override
    public synchronized ITMNetworkStatusManager getNetworkStatusManager() {
        if (networkStatusManager == null) {
            networkStatusManager = new TMNetworkStatusManager(context);
        }
        return networkStatusManager;
    }

    /**
     * Unlike the other lazy getters this is not synchronized, so concurrent first calls may each
     * build a PluginStartupManager.
     */
    @Override
    public IStartupManager getStartupManager() {
        if (mStartupManager == null) {
            mStartupManager = new PluginStartupManager();
        }
        return mStartupManager;
    }

    @Override
    public ITMCommonUiManager getCommonUiManager() {
        // Builds a new instance on every call; nothing is cached.
        return new CommonUiManagerImpl();
    }

    @Override
    public void setApplication(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplication() {
        // Returns the application from Globals, not the value passed to setApplication.
        return Globals.getApplication();
    }
}
