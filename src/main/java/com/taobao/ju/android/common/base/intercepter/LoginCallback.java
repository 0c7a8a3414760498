/*
 * Forwards every login outcome (success, failure or cancel) to the owner's countDown, so the
 * waiting intercept call is released whatever the result; the text passed only labels the log
 * line.
 */
package com.taobao.ju.android.common.base.intercepter;

import com.taobao.ju.android.injectproviders.ILoginListener;

class LoginCallback implements ILoginListener {

	LoginCallback(AutoLoginInterceptor owner) {
		this.owner = owner;
	}

	final AutoLoginInterceptor owner;

	/**
	 * 登录成功后的回调
	 */
	@Override
	public void onLoginSuccess(int loginMethodFlag) {
		owner.countDown("onLoginSuccess");
	}


	/**
	 * 登录失败后的回调
	 */
	@Override
	public void onLoginFailed() {
		owner.countDown("onLoginFailed");
	}

	@Override
	public void onLoginCancel() {
		owner.countDown("onLoginCancel");
	}
}
