/*
 * Opens a MultiSelectDialog for the MultiSelectComponent in args[0], building the dialog on the
 * Activity behind the args[1] View. This subscriber itself changes nothing on the component.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.view.View;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.dialog.MultiSelectDialog;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;

public class MultiSelectSubscriber implements Subscriber<ArgsEvent> {

	public MultiSelectSubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void inform(ArgsEvent event) {
		Object[] params = event.getArgs();
		MultiSelectComponent component = (MultiSelectComponent) params[0];
		View view = (View) params[1];
		// The view's context must be an Activity because the dialog is built on one; any other
		// context makes this cast throw.
		Activity activity = (Activity) view.getContext();
		MultiSelectDialog dialog = new MultiSelectDialog(activity);
		dialog.show(component);
	}
}
