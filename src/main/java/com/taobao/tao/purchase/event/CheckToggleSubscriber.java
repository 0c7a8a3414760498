package com.taobao.tao.purchase.event;

import android.view.View;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentToggleComponent;

public class CheckToggleSubscriber implements Subscriber<ArgsEvent> {

	public CheckToggleSubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void inform(ArgsEvent event) {
		// Args are [InstallmentToggleComponent, View]. The check state flips first, then the view
		// builder gets a callback that shows the component's warning.
		Object[] params = event.getArgs();
		InstallmentToggleComponent component = (InstallmentToggleComponent) params[0];
		View view = (View) params[1];
		component.setChecked(!component.isChecked());
		PurchaseCoreActivity activity = (PurchaseCoreActivity) view.getContext();
		activity.viewBuilder.setAdjustOrderCallback(new AdjustOrderWarningCallback(this, component));
	}
}
