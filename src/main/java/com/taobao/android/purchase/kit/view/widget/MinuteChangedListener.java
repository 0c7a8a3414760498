/*
 * Minute-wheel change handler: the new index, 0 to 59, becomes the board's minute, then the
 * board's date listener is notified.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelChangedListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class MinuteChangedListener implements OnWheelChangedListener {
	final DatePickerBoard board;

	MinuteChangedListener(DatePickerBoard board) {
		this.board = board;
	}

	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		board.updateMinute(newValue);
		board.notifyDateChanged();
	}
}
