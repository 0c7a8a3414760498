/*
 * Toggles a CheckboxComponent's checked state on each event, reading only args[0]. Unlike the
 * installment toggle, it installs no view-builder callback, so the flip is the whole effect.
 */
package com.taobao.tao.purchase.event;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CheckboxComponent;

public class CheckedToggleSubscriber implements Subscriber<ArgsEvent> {

	public CheckedToggleSubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void inform(ArgsEvent event) {
		Object[] params = event.getArgs();
		CheckboxComponent component = (CheckboxComponent) params[0];
		component.setChecked(!component.isChecked());
	}
}
