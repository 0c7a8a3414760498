/*
 * Shows the pay activity's progress dialog while a page loads, hides it when the page finishes,
 * and updates the activity title from the page. The mProgressDialog field is shared with
 * PayPictureListener, which may null it. Every link the page navigates to is first offered to the
 * activity's onLoadUrl.
 */
package com.taobao.ju.android.ui.trade;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taobao.ju.android.h5.webutil.WebViewHelper;
import com.taobao.verify.Verifier;

class PayWebViewClient extends WebViewClient {
	final PayActivity activity;

	PayWebViewClient(final PayActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onPageStarted(final WebView view, String url, Bitmap favicon) {
		WebViewHelper.removeAccessibility(view);
		// An existing dialog is reused and shown again only if hidden. A new one is created when
		// the field was cleared, and it is made cancelable so the user can back out.
		if (this.activity.mProgressDialog != null) {
			if (!this.activity.mProgressDialog.isShowing()) {
				this.activity.mProgressDialog.show();
			}
		} else {
			this.activity.mProgressDialog = ProgressDialog.show(this.activity,
					null, "载入中，请稍侯...");
			this.activity.mProgressDialog.setCancelable(true);
		}
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(final WebView view, String url) {
		if (this.activity.mProgressDialog != null) {
			this.activity.mProgressDialog.dismiss();
		}
		if (view != null) {
			this.activity.setTitleShow(view.getTitle());
		}
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// Always returns true, so the WebView never handles navigation itself. When onLoadUrl
		// declines the URL, this view loads it directly.
		if (!this.activity.onLoadUrl(url)) {
			view.loadUrl(url, null);
			return true;
		}
		return true;
	}

	private boolean hookPayResult(String url) {
		if ((isPayResult(url)) || (isConfirmResult(url))) {
			Intent i = new Intent(this.activity, PaySuccess.class);
			this.activity.startActivity(i);
			this.activity.finish();
			return true;
		}
		return false;
	}

	private boolean isPayResult(String url) {
		return (!TextUtils.isEmpty(url)) && (url.contains("back.htm"))
				&& (!url.contains("pay_order_id"));
	}

	private boolean isConfirmResult(String url) {
		return (!TextUtils.isEmpty(url)) && (url.contains("order_detail.htm"));
	}
}
