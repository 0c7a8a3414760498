/*
 * Starts the float's exit when the dimmed mask is tapped, disabling the mask first so further taps
 * during the 200 ms fade-out do nothing.
 */
package com.taobao.ju.android.order.widget;

import android.view.View;

class FullScreenMaskClickListener implements View.OnClickListener {
	
	final FullScreenH5Float owner;

	FullScreenMaskClickListener(FullScreenH5Float owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.container.setEnabled(false);
		owner.dismiss();
	}
}
