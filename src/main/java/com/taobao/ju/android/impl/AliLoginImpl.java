/*
 * Exposes login state and actions by delegating each call to static LoginHelper members, holding
 * nothing itself, so every instance sees the same user, seller flag and extra bundle.
 */
package com.taobao.ju.android.impl;

import android.os.Bundle;

import com.taobao.ju.android.adapters.AliLoginAdapter;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.injectproviders.IAliLoginProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType= InjectType.STATIC, target = AliLoginAdapter.class)
public class AliLoginImpl implements IAliLoginProvider{
    @Override
    public String getUserId() {
        return LoginHelper.getUserId();
    }

    @Override
    public Long getUserIdLong() {
        return LoginHelper.getUserIdLong();
    }

    @Override
    public boolean hasLogin() {
        return LoginHelper.hasLogin();
    }

    @Override
    public void login() {
        LoginHelper.login();
    }

    /**
     * The three login overloads pass their arguments through unchanged; which UI or callback
     * behaviour follows is decided by LoginHelper.
     */
    @Override
    public void login(ILoginListener loginListener, boolean showLoginUI) {
        LoginHelper.login(loginListener, showLoginUI);
    }

    @Override
    public void login(boolean showLoginUI) {
        LoginHelper.login(showLoginUI);
    }

    @Override
    public void login(ILoginListener loginListener, int requestCode) {
        LoginHelper.login(loginListener,requestCode);
    }

    @Override
    public void refreshCookies() {
        LoginHelper.refreshCookies();
    }

    @Override
    public String getSid() {
        return LoginHelper.getSid();
    }

    /**
     * Validity is just the hasLogin result; no separate session check is made here.
     */
    @Override
    public boolean checkSessionValid() {
        return LoginHelper.hasLogin();
    }

    @Override
    public String getNick() {
        return LoginHelper.getNick();
    }

    @Override
    public boolean getIsSeller() {
        // Reads a static field directly, so a value set by setIsSeller on any instance is visible
        // here.
        return LoginHelper.isSeller;
    }

    @Override
    public void setIsSeller(boolean isSeller) {
        LoginHelper.isSeller = isSeller;
    }

    @Override
    public Bundle getExtraBundle() {
        return LoginHelper.sExtraBundle;
    }

    /**
     * Stores the reference itself in a static field, null included; later getExtraBundle calls
     * return that same reference unless something else reassigns the field.
     */
    @Override
    public void setExtraBundle(Bundle bundle) {
        LoginHelper.sExtraBundle = bundle;
    }

    @Override
    public String getEcode() {
        return LoginHelper.getEcode();
    }

    @Override
    public String getLoginToken() {
        return LoginHelper.getLoginToken();
    }

    @Override
    public String getSsoToken() {
        return LoginHelper.getSsoToken();
    }
}
