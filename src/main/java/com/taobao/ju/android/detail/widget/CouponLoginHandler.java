/*
 * After a login succeeds with request code 9531 while the host activity is not finishing, shows
 * the share dialog first when the item is shareable, otherwise applies the coupon directly.
 */
package com.taobao.ju.android.detail.widget;

import android.app.Activity;

import com.taobao.ju.android.common.login.LoginHelper;

class CouponLoginHandler extends LoginHelper.LoginAdapter {
	final ActivityListLayout layout;

	CouponLoginHandler(final ActivityListLayout _layout) {
		layout = _layout;
	}

	@Override
	public void onLoginSuccess(int requestCode) {
		if (!((Activity) layout.getContext()).isFinishing()) {
			switch (requestCode) {
			case 9531:
				if (layout.mDetailInfoState != null && layout.mDetailInfoState.juItem != null && layout.mDetailInfoState.juItem.share)
					layout.showShareDialog(new ShareDialogCallback(this));
				else
					layout.applyCoupon();
				break;
			}
		}
	}
}
