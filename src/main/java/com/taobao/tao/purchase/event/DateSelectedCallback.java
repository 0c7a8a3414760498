/*
 * Writes the date the picker confirms into its DatePickerComponent through setSelectedDate. Only
 * the long value reaches the component; the dateInString text does not.
 */
package com.taobao.tao.purchase.event;

import com.taobao.tao.purchase.ui.dialog.DatePickerDialog;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

class DateSelectedCallback implements DatePickerDialog.OnDateSelectedListener {
	
	final SelectDateSubscriber parent;
	
	final DatePickerComponent dateComponent;
	
	DateSelectedCallback(SelectDateSubscriber parent, DatePickerComponent dateComponent) {
		this.parent = parent;
		this.dateComponent = dateComponent;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onDateSelected(long date, String dateInString) {
		dateComponent.setSelectedDate(date);
	}
}
