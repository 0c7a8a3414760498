package com.taobao.ju.android.jutrade.view;

import android.view.View;

/**
 * Sends back-button taps to onBackClicked on the holder's activity.
 */
class BackClickListener implements View.OnClickListener {
	
	final ActionBarHolder actionBar;

	BackClickListener(ActionBarHolder actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		actionBar.activity.onBackClicked(v);
	}
}
