/*
 * Opens a QuantityDialog for the QuantityComponent in args[0], on the Activity behind the args[1]
 * View. The quantity is not changed here, unlike in the increase and decrease subscribers; the
 * dialog handles the component.
 */
package com.taobao.tao.purchase.event;

import android.app.Activity;
import android.view.View;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.ui.dialog.QuantityDialog;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class SelectQuantitySubscriber implements Subscriber<ArgsEvent> {

	public SelectQuantitySubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void inform(ArgsEvent event) {
		Object[] params = event.getArgs();
		QuantityComponent component = (QuantityComponent) params[0];
		View view = (View) params[1];
		Activity activity = (Activity) view.getContext();
		QuantityDialog dialog = new QuantityDialog(activity);
		dialog.show(component);
	}
}
