/*
 * Click listener that hands every click to the controller's onFullScreenClick, whichever view was
 * clicked.
 */
package com.taobao.ju.android.common.video.impl;

import android.view.View;

class FullScreenClickListener implements View.OnClickListener {

	final DefaultUIController controller;

	FullScreenClickListener(DefaultUIController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		controller.onFullScreenClick();
	}
}
