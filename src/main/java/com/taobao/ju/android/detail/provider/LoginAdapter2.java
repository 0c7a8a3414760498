/*
 * Adapts the detail kit's login interface to the app's static LoginManager. Login, cookie refresh,
 * session validity, sid, nick, ecode and user id are each forwarded directly. User name, login
 * token and SSO token return null. init and the three Handler-based methods do nothing, so no
 * Handler is ever registered or notified here.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.taobao.android.detail.protocol.adapter.core.ILoginAdapter;
import com.taobao.ju.android.common.login.LoginManager;

/**
 * login适配器，转发到LoginManager
 */
public class LoginAdapter2 implements ILoginAdapter {
    @Override
    public void init(Context context) {
        // do nothing
    }

    @Override
    public void login(boolean topShowPage) {
        // Both login overloads ignore topShowPage and the params bundle, and start the same
        // LoginManager login.
        LoginManager.login();
    }

    @Override
    public void login(boolean topShowPage, Bundle params) {
        LoginManager.login();
    }

    @Override
    public void refreshCookies() {
        LoginManager.refreshCookies();
    }

    @Override
    public boolean checkSessionValid() {
        // A session counts as valid whenever LoginManager reports a logged-in user; no separate
        // expiry check happens here.
        return LoginManager.hasLogin();
    }

    @Override
    public String getSid() {
        return LoginManager.getSid();
    }

    @Override
    public String getNick() {
        return LoginManager.getNick();
    }

    @Override
    public String getEcode() {
        return LoginManager.getEcode();
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getUserId() {
        return LoginManager.getUserId();
    }

    @Override
    public String getLoginToken() {
        return null;
    }

    @Override
    public String getSsoToken() {
        return null;
    }

    @Override
    public void login(Handler loginSuccessHandler, boolean topShowPage) {

    }

    @Override
    public void deleteLoadedListener(Handler loginSuccessHandler) {

    }

    @Override
    public void addLoadedListener(Handler loginSuccessHandler) {

    }

    @Override
    public int getLoginSuccessTag() {
        // Returns a fixed constant rather than a value obtained from LoginManager.
        return 911101;
    }
}
