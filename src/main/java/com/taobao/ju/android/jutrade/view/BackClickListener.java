package com.taobao.ju.android.jutrade.view;

import android.view.View;

/**
 * Sends back-button taps to onBackClicked on the holder's f.
 */
class BackClickListener implements View.OnClickListener {
	
	final ActionBarHolder ActionBar;

	BackClickListener(ActionBarHolder ActionBar) {
		this.ActionBar = ActionBar;
	}

	@Override
	public void onClick(View v) {
		ActionBar.activity.onBackClicked(v);
	}
}
