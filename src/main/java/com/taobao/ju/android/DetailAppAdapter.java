/*
 * Gives the detail module's IAppAdapter the app-wide values it needs. The application comes from
 * JuApp, and the app key, TTID and version name come from EnvConfig, so every answer is read fresh
 * from those globals on each call.
 */
package com.taobao.ju.android;

import android.app.Application;

import com.alibaba.taodetail.base.adapter.core.IAppAdapter;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.verify.Verifier;

class DetailAppAdapter implements IAppAdapter {
    final JuAppDelegate delegate;

    DetailAppAdapter(JuAppDelegate delegate) {
        super();
        this.delegate = delegate;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public Application getApplication() {
        return JuApp.getApp();
    }

    @Override
    public String getAppKey() {
        return EnvConfig.getAppKey();
    }

    @Override
    public String getTTID() {
        return EnvConfig.TTID;
    }

    @Override
    public String getAppVersion() {
        return EnvConfig.APP_VERSION_NAME;
    }
}
