/*
 * When the share dialog invokes it, applies the coupon through the owning CouponLoginHandler's
 * layout.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.ui.dialog.ShareDialog;

class ShareDialogCallback implements ShareDialog.Callback {
	final CouponLoginHandler owner;

	ShareDialogCallback(final CouponLoginHandler _owner) {
		owner = _owner;
	}

	@Override
	public void call() {
		owner.layout.applyCoupon();
	}
}
