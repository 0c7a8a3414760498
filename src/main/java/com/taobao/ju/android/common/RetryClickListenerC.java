/*
 * Click listener that calls the fragment's onRetry on every click, whatever view is clicked.
 */
package com.taobao.ju.android.common;

import android.view.View;

class RetryClickListenerC implements View.OnClickListener {

	final JuFragment fragment;

	RetryClickListenerC(JuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onRetry();
	}
}
