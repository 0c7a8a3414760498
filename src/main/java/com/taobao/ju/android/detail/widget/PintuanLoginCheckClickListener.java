/*
 * Requires login before the Pintuan request. A logged-out tap only opens login with code 9533
 * through the layout's login listener; a logged-in tap calls pintuanRequest directly.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

import com.taobao.ju.android.common.login.LoginManager;

class PintuanLoginCheckClickListener implements View.OnClickListener {
	final PintuanBuyLayout layout;

	PintuanLoginCheckClickListener(PintuanBuyLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		if (!LoginManager.hasLogin()) {
			LoginManager.login(layout.mLoginListener, 9533);
		} else {
			layout.pintuanRequest();
		}
	}
}
