/*
 * When day-wheel scrolling stops, asks the board to pull the day wheel back inside its min and max
 * dates; scroll starts are ignored.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelScrollListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class DayScrollingListener implements OnWheelScrollListener {
	final DatePickerBoard board;

	DayScrollingListener(DatePickerBoard board) {
		this.board = board;
	}

	public void onScrollingStarted(WheelView wheel) {

	}

	public void onScrollingFinished(WheelView wheel) {
		board.validateDays();
	}
}
