/*
 * Folds or unfolds a CascadeComponent when its event fires, then asks the hosting
 * PurchaseCoreActivity's view builder to reload the page data.
 */
package com.taobao.tao.purchase.event;

import android.view.View;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CascadeComponent;

public class ExpandToggleSubscriber implements Subscriber<ArgsEvent> {

	public ExpandToggleSubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void inform(ArgsEvent event) {
		Object[] params = event.getArgs();
		CascadeComponent component = (CascadeComponent) params[0];
		View view = (View) params[1];
		PurchaseCoreActivity activity = (PurchaseCoreActivity) view
				.getContext();
		// Each event inverts the current isExpand state.
		if (!component.isExpand()) {
			component.unfold();
		} else {
			component.fold();
		}

		// The reload runs after either branch, so the rebuilt list reflects the new expand state.
		activity.viewBuilder.reloadData(true);
	}
}
