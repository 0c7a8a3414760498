/*
 * Supplies app-wide identity values to the detail module. The Application is fetched lazily from
 * SdkContext and cached in a static field. The TTID comes from EnvConfig, the app key and version
 * from the global mtop SDK config, and the status-bar height is measured from the application's
 * resources.
 */
package com.taobao.ju.android.common.provider;

import android.app.Application;

import com.taobao.android.detail.protocol.adapter.core.IAppAdapter;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;

import mtopsdk.mtop.global.SDKConfig;

public class AppProvider implements IAppAdapter {

    private static Application application = null;

    @Override
    public Application getApplication() {
        // Lazy fill: if SdkContext also returns null, the lookup is simply tried again on the next
        // call.
        if (application == null) {
            application = SdkContext.getApplication();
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
        // Goes through getApplication so the cached field is filled in if it is still empty.
        return DisplayUtils.getStatusBarHeight(getApplication().getResources());
    }
}
