/*
 * When the WebView reports a new picture, closes the pay activity's progress dialog if it is
 * showing and cancels its timer task, nulling both shared fields.
 */
package com.taobao.ju.android.ui.trade;

import android.graphics.Picture;
import android.webkit.WebView;

import com.taobao.verify.Verifier;

class PayPictureListener implements WebView.PictureListener {
	final PayActivity activity;

	PayPictureListener(final PayActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	@Deprecated
	public void onNewPicture(WebView view, Picture picture) {
		if ((this.activity.mProgressDialog != null)
				&& (this.activity.mProgressDialog.isShowing())) {
			this.activity.mProgressDialog.dismiss();
			// Clearing the field makes PayWebViewClient build a fresh dialog on the next page
			// start.
			this.activity.mProgressDialog = null;
		}
		if (this.activity.mTimerKiller != null) {
			this.activity.mTimerKiller.cancel(true);
			this.activity.mTimerKiller = null;
		}
	}
}
