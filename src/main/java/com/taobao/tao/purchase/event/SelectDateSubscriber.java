/*
 * Shows a date picker for the DatePickerComponent in args[0], hosted on the Activity of the
 * args[1] View. DateChangedCallback checks each candidate date with isValidWeekday, and
 * DateSelectedCallback stores the chosen date. The tap is reported to ProfilerFacade before the
 * dialog opens on getDatePickerBase.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.dialog.DatePickerDialog;
import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

public class SelectDateSubscriber implements Subscriber<ArgsEvent> {

	public SelectDateSubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void inform(ArgsEvent event) {
		Object[] params = event.getArgs();
		DatePickerComponent component = (DatePickerComponent) params[0];
		View view = (View) params[1];
		Context context = view.getContext();
		DatePickerDialog dialog = new DatePickerDialog((Activity) context);
		// Both listeners are attached before show, so they are in place by the time the dialog is
		// displayed.
		dialog.setOnDateSelectedListener(new DateSelectedCallback(this, component));
		dialog.setOnDateChangedListener(new DateChangedCallback(this, component));
		ProfilerFacade.commitDatePickerClickedEvent();
		dialog.show(component.getDatePickerBase());
	}
}
