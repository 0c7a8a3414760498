/*
 * Supplies the messaging SDK with the logged-in user's nick, id and session state from
 * LoginHelper, the TTID from AliConfigAdapter and the application context, with fixed values for
 * the remaining parameters.
 */
package com.taobao.ju.android.live;

import android.content.Context;

import com.taobao.ju.android.adapters.AliConfigAdapter;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.sdk.Global;
import com.taobao.tao.amp.AmpParamsProvider;
import com.taobao.tao.amp.db.DatabaseChangeListener;

public class AmpParamsImpl implements AmpParamsProvider {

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
        // Returns the application-wide context rather than an activity, so the SDK holds nothing
        // tied to a single screen's lifetime.
        return Global.getApplication().getApplicationContext();
    }

    @Override
    public String getCurrentContactCCode() {
        return "1";
    }

    @Override
    public DatabaseChangeListener getDatabaseChangeListener() {
        // No database change listener is supplied, so callers receive null.
        return null;
    }
}
