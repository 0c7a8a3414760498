/*
 * Forwards adapter data-set notifications to the owning WheelView: a content change calls
 * invalidateWheel(false), an invalidation calls invalidateWheel(true).
 */
package com.taobao.ju.android.common.widget.wheelview;

import android.database.DataSetObserver;

/**
 * Wheel data set observer
 */
class WheelDataObserver extends DataSetObserver {
	final WheelView view;
	
	WheelDataObserver(WheelView view) {
		this.view = view;
	}
	
	@Override
	public void onChanged() {
		view.invalidateWheel(false);
	}

	@Override
	public void onInvalidated() {
		view.invalidateWheel(true);
	}
	
}
