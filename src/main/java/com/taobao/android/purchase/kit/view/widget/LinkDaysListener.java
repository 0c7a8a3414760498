/*
 * Shared by the year and month wheels: on any change the board recomputes its date and day-wheel
 * range, then notifies its date listener.
 */
package com.taobao.android.purchase.kit.view.widget;

import com.taobao.android.trade.ui.widget.wheel.OnWheelChangedListener;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

final class LinkDaysListener implements OnWheelChangedListener {
	final DatePickerBoard board;
	
	LinkDaysListener(DatePickerBoard board) {
		this.board = board;
	}
	
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		board.linkDays();
		board.notifyDateChanged();
	}
}
