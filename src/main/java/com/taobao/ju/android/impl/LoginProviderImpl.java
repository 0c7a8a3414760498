/*
 * Exposes login and session operations by forwarding every call to static members of LoginManager,
 * and holds no state itself. The seller flag and the extra Bundle are read and written directly as
 * LoginManager static fields, so values set here are shared with all other code that uses
 * LoginManager. The @Implementation annotation lists both UserSession and LoginProxy as targets.
 */
package com.taobao.ju.android.impl;

import android.os.Bundle;

import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.injectproviders.IAliLoginProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import unnamed.LoginProxy;

@Implementation(injectType = InjectType.STATIC, target = {UserSession.class, LoginProxy.class})
public class LoginProviderImpl implements IAliLoginProvider {


	@Override
	public String getUserId() {
		return LoginManager.getUserId();
	}

	@Override
	public Long getUserIdLong() {
		return LoginManager.getUserIdLong();
	}

	@Override
	public boolean hasLogin() {
		return LoginManager.hasLogin();
	}

	@Override
	public void login() {
		LoginManager.login();
	}

	// The boolean and int overloads pass their extra argument straight through, and LoginManager
	// alone decides what it means.
	@Override
	public void login(ILoginListener listener, boolean chinese) {
		LoginManager.login(listener, chinese);
	}

	@Override
	public void login(boolean chinese) {
		LoginManager.login(chinese);
	}

	@Override
	public void login(ILoginListener listener, int keyguard) {
		LoginManager.login(listener, keyguard);
	}

	@Override
	public void refreshCookies() {
		LoginManager.refreshCookies();
	}

	@Override
	public String getSid() {
		return LoginManager.getSid();
	}

	// Validity uses the same check as hasLogin, and no separate session expiry test is made here.
	@Override
	public boolean checkSessionValid() {
		return LoginManager.hasLogin();
	}


	@Override
	public String getNick() {
		return LoginManager.getNick();
	}

	@Override
	public boolean getIsSeller() {
		return LoginManager.isSeller;
	}

	@Override
	public void setIsSeller(boolean isSeller) {
		LoginManager.isSeller = isSeller;
	}

	@Override
	public Bundle getExtraBundle() {
		return LoginManager.sExtraBundle;
	}

	@Override
	public void setExtraBundle(Bundle extraBundle) {
		// The Bundle reference is stored as given, including null, and getExtraBundle returns that
		// same object.
		LoginManager.sExtraBundle = extraBundle;
	}

	@Override
	public String getEcode() {
		return LoginManager.getEcode();
	}

	@Override
	public String getLoginToken() {
		return LoginManager.getLoginToken();
	}

	@Override
	public String getSsoToken() {
		return LoginManager.getSsoToken();
	}
}
