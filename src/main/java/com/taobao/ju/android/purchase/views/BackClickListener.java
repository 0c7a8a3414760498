package com.taobao.ju.android.purchase.views;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final ActionBarView actionBar;

	BackClickListener(ActionBarView actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		// Reads actionBar.activity at click time, not at construction, and passes the clicked view on.
		actionBar.activity.onBackClicked(v);
	}
}
