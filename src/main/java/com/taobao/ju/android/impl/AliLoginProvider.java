/*
 * Exposes login state and actions through IAliLoginProvider by forwarding every call to static
 * members of LoginHelper, so the provider keeps no state of its own. The seller flag and the extra
 * bundle are read and written directly as static fields of LoginHelper, so every instance and any
 * other code using those fields see the same values. The annotation registers the class for static
 * injection with AliLoginAdapter as its target.
 */
package com.taobao.ju.android.impl;

import android.os.Bundle;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.injectproviders.IAliLoginProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC, target = com.taobao.ju.android.adapters.AliLoginAdapter.class)
public class AliLoginProvider implements IAliLoginProvider {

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

    @Override
    public void login(ILoginListener listener, boolean force) {
        LoginHelper.login(listener, force);
    }

    @Override
    public void login(boolean force) {
        LoginHelper.login(force);
    }

    @Override
    public void login(ILoginListener listener, int taobaoPlusFlag) {
        LoginHelper.login(listener, taobaoPlusFlag);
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
     * Runs the same LoginHelper.hasLogin check as hasLogin, so here validity means only that a
     * login is present.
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
        return LoginHelper.isSeller;
    }

    @Override
    public void setIsSeller(boolean isSeller) {
        // Writes the shared static field, so the new value is seen by all code that reads
        // LoginHelper.isSeller, not just this provider.
        LoginHelper.isSeller = isSeller;
    }

    @Override
    public Bundle getExtraBundle() {
        return LoginHelper.sExtraBundle;
    }

    @Override
    public void setExtraBundle(Bundle bundle) {
        // Stores the caller's Bundle reference in the shared static field, and getExtraBundle
        // hands back that same reference.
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
