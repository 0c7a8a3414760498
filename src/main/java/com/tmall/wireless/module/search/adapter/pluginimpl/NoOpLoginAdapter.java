/*
 * Implements LoginAdapter as a user who is never logged in: every login, logout and session check
 * returns false, every identity or token getter returns null, and cookie refresh and listener
 * registration do nothing. Callers must treat null ids and a false session as the normal case.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import android.os.Bundle;

import com.tmall.wireless.module.search.adapter.LoginAdapter;

public class NoOpLoginAdapter implements LoginAdapter {
    @Override
    public boolean uiLogin() {
        return false;
    }

    @Override
    public boolean uiLogin(Bundle options) {
        return false;
    }

    @Override
    public boolean silenceLogin() {
        return false;
    }

    @Override
    public boolean silenceLogin(Bundle extras) {
        return false;
    }

    @Override
    public void refreshCookies() {
    }

    @Override
    public boolean logout() {
        return false;
    }

    @Override
    public boolean isSessionValid() {
        return false;
    }

    @Override
    public String getSid() {
        return null;
    }

    @Override
    public String getEcode() {
        return null;
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getNick() {
        return null;
    }

    @Override
    public String getLoginToken() {
        return null;
    }

    /**
     * The listener is not kept, so no login change is ever reported to it.
     */
    @Override
    public void registerLoginListener(OnLoginListener mLoginListener) {
    }

    @Override
    public void unregisterLoginListener(OnLoginListener mLoginListener) {
    }

}
