/*
 * Fallback AmpParamsProvider that AmpManager installs when it is used before init or asked for a
 * provider it lacks. It reads the user from LoginHelper and the TTID from AliConfigAdapter,
 * returns the Application itself as the context, and returns fixed values for the business code,
 * app key and contact code.
 */
package com.taobao.tao.amp;

import android.content.Context;

import com.taobao.ju.android.adapters.AliConfigAdapter;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.sdk.Global;
import com.taobao.tao.amp.db.DatabaseChangeListener;

public class DefaultAmpParamsProvider implements AmpParamsProvider{
    @Override
    public String getNick() {
        return LoginHelper.getNick();
    }

    @Override
    public String getUserId() {
        return LoginHelper.getUserId();
    }

    @Override
    public boolean checkSessionValid() {
        return LoginHelper.hasLogin();
    }

    @Override
    public long getBizCode() {
        // The business code is 0 unconditionally.
        return 0;
    }

    @Override
    public String getTTID() {
        return AliConfigAdapter.getTtid();
    }

    @Override
    public String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public Context getContext() {
        // The Application object itself is returned; AmpManager rejects the provider if this is
        // null.
        return Global.getApplication();
    }

    @Override
    public String getCurrentContactCCode() {
        return "";
    }

    @Override
    public DatabaseChangeListener getDatabaseChangeListener() {
        return null;
    }
}
