/*
 * Day-wheel change handler: converts the new wheel index into the board's day of month, then
 * notifies the board's date listener.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelChangedListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class DayChangedListener implements OnWheelChangedListener {
	final DatePickerBoard board;
	
	DayChangedListener(DatePickerBoard board) {
		this.board = board;
	}
	
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		board.updateDay(newValue);
		board.notifyDateChanged();
	}
}
