/*
 * Maps the detail module's login interface onto static LoginManager calls. The session state, sid,
 * nick, ecode and user id are read from LoginManager afresh on each call, and nothing is cached
 * here.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.taobao.android.detail.protocol.adapter.core.ILoginAdapter;
import com.taobao.ju.android.common.login.LoginManager;

public class LoginProvider implements ILoginAdapter {

	@Override
	public void init(Context context) {
	}

	@Override
	public void login(boolean showTaoBaoTitle) {
		// showTaoBaoTitle is ignored, and both login overloads start the same LoginManager flow.
		LoginManager.login();
	}

	@Override
	public void login(boolean showTaoBaoTitle, Bundle bundle) {
		// The bundle is not passed on, so this overload behaves exactly like the one-argument
		// login.
		LoginManager.login();
	}

	@Override
	public void login(final Handler handler, boolean showTaoBaoTitle) {
	}

	@Override
	public void refreshCookies() {
		LoginManager.refreshCookies();
	}

	@Override
	public boolean checkSessionValid() {
		// A session counts as valid whenever LoginManager reports the user as logged in.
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
		// The user name, login token and SSO token are not provided and come back as null.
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
	public int getLoginSuccessTag() {
		return 911101;
	}

	@Override
	public void deleteLoadedListener(Handler handler) {
	}

	@Override
	public void addLoadedListener(Handler handler) {
	}

}
