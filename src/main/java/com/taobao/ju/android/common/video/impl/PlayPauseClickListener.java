/*
 * Click listener that hands every click to the controller's onPlayPauseClick, whichever view was
 * clicked.
 */
package com.taobao.ju.android.common.video.impl;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {

	final DefaultUIController controller;

	PlayPauseClickListener(DefaultUIController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		controller.onPlayPauseClick();
	}
}
