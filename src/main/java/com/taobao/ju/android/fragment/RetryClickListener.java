/*
 * Click handler that passes the clicked view to JuTabWebViewFragment's retry.
 */
package com.taobao.ju.android.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final JuTabWebViewFragment fragment;

	RetryClickListener(JuTabWebViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.retry(v);
	}

}
