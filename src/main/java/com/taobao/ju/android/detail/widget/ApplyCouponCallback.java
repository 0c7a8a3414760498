/*
 * Share-dialog callback that, when invoked, makes its ActivityListLayout apply the coupon.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.ui.dialog.ShareDialog;

class ApplyCouponCallback implements ShareDialog.Callback {
	final ActivityListLayout layout;

	ApplyCouponCallback(final ActivityListLayout _layout) {
		layout = _layout;
	}

	@Override
	public void call() {
		layout.applyCoupon();
	}
}
