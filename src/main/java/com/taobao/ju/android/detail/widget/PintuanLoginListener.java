/*
 * A login listener bound to a PintuanBuyLayout whose success, failure and cancel callbacks are all
 * empty, so login results cause no action here.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.injectproviders.ILoginListener;

class PintuanLoginListener implements ILoginListener {
	final PintuanBuyLayout layout;

	PintuanLoginListener(PintuanBuyLayout layout) {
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
