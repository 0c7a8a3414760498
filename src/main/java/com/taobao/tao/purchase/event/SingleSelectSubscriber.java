/*
 * Shows a single-choice dialog over a DeliveryMethodComponent2's options and applies the pick.
 * inform builds the dialog on the Activity behind the args[1] View and fills an
 * OptionSelectListener with the context and the component. It then shows the component. When the
 * dialog reports an option id, the listener looks it up and marks it as selected.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.dialog.SingleSelectDialog;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodOption;

public class SingleSelectSubscriber implements Subscriber<ArgsEvent> {

	public SingleSelectSubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void inform(ArgsEvent event) {
		Object[] params = event.getArgs();
		DeliveryMethodComponent2 component = (DeliveryMethodComponent2) params[0];
		Context context = ((View) params[1]).getContext();
		SingleSelectDialog<DeliveryMethodOption> dialog = new SingleSelectDialog<DeliveryMethodOption>((Activity) context);
		// The listener's public fields are set before show, so they are filled by the time the
		// dialog can call back.
		OptionSelectListener listener = new OptionSelectListener();
		listener.context = context;
		listener.component = component;
		dialog.setOnSelectListener(listener);
		dialog.show(component);
	}
	
	/**
	 * As a static nested class, it holds no reference to the subscriber; everything it needs comes
	 * through the two public fields.
	 */
	private static class OptionSelectListener implements SingleSelectDialog.OnSelectListener {
		
		public Context context;
		
		public DeliveryMethodComponent2 component;
		
		private DeliveryMethodOption selectedOption;

		private OptionSelectListener() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		@Override
		public void onOptionSelected(String id) {
			selectedOption = (DeliveryMethodOption) component.getOptionById(id);
			// An id that getOptionById cannot resolve leaves the component's selection unchanged,
			// though selectedOption is then null.
			if (selectedOption != null) {
				component.setSelectedId(id);
			}
		}
	}
}
