/*
 * Supplies the app-wide values that the detail SDK's app adapter asks for: the application, TTID,
 * app key, app version and status bar height.
 */
package com.taobao.ju.android.detail.provider;

import android.app.Application;

import com.taobao.android.detail.protocol.adapter.core.IAppAdapter;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;

import mtopsdk.mtop.global.SDKConfig;

public class AppProvider implements IAppAdapter {
    /**
     * Static cache shared by all AppProvider instances, filled on the first getApplication call.
     */
    private static Application application = null;

    @Override
    public Application getApplication() {
        // Fetched lazily from AppContext; if that returns null, the lookup is tried again on the
        // next call.
        if (application == null){
            application = AppContext.getApplication();
        }
        return application;
    }

    @Override
    public String getTTID() {
        return EnvConfig.TTID;
    }

    @Override
    public String getAppKey() {
        return SDKConfig.getInstance().getGlobalAppKey();
    }

    @Override
    public String getAppVersion() {
        return SDKConfig.getInstance().getGlobalAppVersion();
    }

    @Override
    public int getStatusBarHeight() {
        // Goes through getApplication, so it works even before the cache is filled.
        return DisplayUtils.getStatusBarHeight(getApplication().getResources());
    }
}
