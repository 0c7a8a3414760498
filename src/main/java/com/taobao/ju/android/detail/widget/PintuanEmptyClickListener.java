/*
 * A click listener tied to a PintuanBuyLayout whose onClick is empty, so taps on a view using it
 * have no effect.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

class PintuanEmptyClickListener implements View.OnClickListener {
	final PintuanBuyLayout layout;

	PintuanEmptyClickListener(PintuanBuyLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {

	}
}
