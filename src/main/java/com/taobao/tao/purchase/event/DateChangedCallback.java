/*
 * Bridges the date picker's change notifications to a DatePickerComponent. Each candidate date
 * arrives as a long and is checked with isValidWeekday; the resulting Boolean and String pair goes
 * straight back to the dialog.
 */
package com.taobao.tao.purchase.event;

import android.util.Pair;

import com.taobao.tao.purchase.ui.dialog.DatePickerDialog;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

class DateChangedCallback implements DatePickerDialog.OnDateChangedListener {
	
	final SelectDateSubscriber parent;
	
	final DatePickerComponent dateComponent;
	
	DateChangedCallback(SelectDateSubscriber parent, DatePickerComponent dateComponent) {
		this.parent = parent;
		this.dateComponent = dateComponent;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public Pair<Boolean, String> onDateChanged(long date) {
		return dateComponent.isValidWeekday(date);
	}
}
