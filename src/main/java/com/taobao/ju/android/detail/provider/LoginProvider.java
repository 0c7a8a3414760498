/*
 * Bridges the detail SDK login adapter to LoginHelper. The boolean and boolean-plus-Bundle login
 * calls both start the same LoginHelper.login, ignoring the UI flag and bundle. Session state,
 * sid, nick, ecode and user id are read from LoginHelper. The Handler-based login, init and the
 * listener methods have empty bodies, and user name and the tokens return null.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.taobao.android.detail.protocol.adapter.core.ILoginAdapter;
import com.taobao.ju.android.common.login.LoginHelper;

public class LoginProvider implements ILoginAdapter {

	@Override
	public void init(Context context) {
		
	}

	@Override
	public void login(boolean UI) {
		LoginHelper.login();
	}

	@Override
	public void login(boolean UI, Bundle param) {
		LoginHelper.login();
	}

	@Override
	public void login(Handler handler, boolean UI) {
		
	}

	@Override
	public void refreshCookies() {
		LoginHelper.refreshCookies();
	}

	@Override
	public boolean checkSessionValid() {
		return LoginHelper.hasLogin();
	}

	@Override
	public String getSid() {
		return LoginHelper.getSid();
	}

	@Override
	public String getNick() {
		return LoginHelper.getNick();
	}

	@Override
	public String getEcode() {
		return LoginHelper.getEcode();
	}

	@Override
	public String getUserName() {
		return null;
	}

	@Override
	public String getUserId() {
		return LoginHelper.getUserId();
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
	public void addLoadedListener(Handler handler) {
		
	}

	@Override
	public void deleteLoadedListener(Handler handler) {
		
	}

}
