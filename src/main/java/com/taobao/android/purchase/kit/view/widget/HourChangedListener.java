/*
 * Hour-wheel change handler: the new index, 0 to 23, becomes the board's hour of day, then the
 * board's date listener is notified.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelChangedListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class HourChangedListener implements OnWheelChangedListener {
	final DatePickerBoard board;
	
	HourChangedListener(DatePickerBoard board) {
		this.board = board;
	}
	
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		board.updateHour(newValue);
		board.notifyDateChanged();
	}
}
