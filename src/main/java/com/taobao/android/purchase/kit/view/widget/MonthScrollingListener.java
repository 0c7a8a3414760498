/*
 * When month-wheel scrolling stops, asks the board to clamp the month and then the day to its min
 * and max dates; scroll starts are ignored.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelScrollListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class MonthScrollingListener implements OnWheelScrollListener {
	final DatePickerBoard board;

	MonthScrollingListener(DatePickerBoard board) {
		this.board = board;
	}

	public void onScrollingStarted(WheelView wheel) {

	}

	public void onScrollingFinished(WheelView wheel) {
		board.validateMonths();
	}
}
