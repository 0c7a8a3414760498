/*
 * When the detail timer completes, re-runs setupCountDown on the price layout with its current
 * detail state and false.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.detail.widget.chronometer.DetailTimerView;

class CountDownCompleteListener implements DetailTimerView.OnCompleteListener {
	final DetailPriceInfoLayout layout;

	CountDownCompleteListener(final DetailPriceInfoLayout _layout) {
		layout = _layout;
	}

	@Override
	public void onComplete() {
		layout.setupCountDown(layout.mDetailInfoState, false);
	}
}
