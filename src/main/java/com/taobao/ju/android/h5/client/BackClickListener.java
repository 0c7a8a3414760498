/*
 * Navigates the client's WebView one page back when the attached view is clicked, and does nothing
 * if the history has no earlier page.
 */
package com.taobao.ju.android.h5.client;

import android.view.View;

import com.taobao.verify.Verifier;

class BackClickListener implements View.OnClickListener {

	final JuHybridWebViewClient client;

	BackClickListener(JuHybridWebViewClient client) {
		this.client = client;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		if (client.mWebView.canGoBack()) {
			client.mWebView.goBack();
		}
	}
}
