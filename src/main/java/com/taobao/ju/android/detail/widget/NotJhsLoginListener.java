/*
 * A login listener bound to a NotJhsButtonBuyLayout whose success, failure and cancel callbacks
 * are all empty, so finishing login triggers nothing from this class.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.injectproviders.ILoginListener;

class NotJhsLoginListener implements ILoginListener {
	final NotJhsButtonBuyLayout layout;

	NotJhsLoginListener(NotJhsButtonBuyLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onLoginSuccess(int requestCode) {

	}

	@Override
	public void onLoginFailed() {

	}

	@Override
	public void onLoginCancel() {

	}
}
