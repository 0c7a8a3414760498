/*
 * Hands a click on its view to the manager's refreshWebView.
 */
package com.taobao.ju.android.h5.ui;

import android.view.View;

class RefreshClickListenerAlt implements View.OnClickListener {
	final WVActionBarManager fragment;

	RefreshClickListenerAlt(WVActionBarManager fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.refreshWebView(v);
	}
}
