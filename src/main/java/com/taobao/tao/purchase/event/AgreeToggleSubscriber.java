/*
 * Flips a TermsComponent's agree flag each time its event fires. Only args[0] is read, and it must
 * be the TermsComponent; no view or activity is touched.
 */
package com.taobao.tao.purchase.event;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TermsComponent;

public class AgreeToggleSubscriber implements Subscriber<ArgsEvent> {

	public AgreeToggleSubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void inform(ArgsEvent event) {
		Object[] params = event.getArgs();
		TermsComponent component = (TermsComponent) params[0];
		component.setAgree(!component.isAgree());
	}
}
