/*
 * Opens the URL carried by an OpenUrlEvent through the injected NavigateProtocol, using the
 * event's own Context. Injector.inject fills the navigator in the constructor; if it yields null,
 * the event is dropped.
 */
package com.taobao.tao.purchase.event;

import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.verify.Verifier;

public class OpenUrlSubscriber implements Subscriber<OpenUrlEvent> {

	@ExternalInject
	public Injected<NavigateProtocol> navigator;

	public OpenUrlSubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		Injector.inject(this);
	}

	@Override
	public void inform(OpenUrlEvent event) {
		if (navigator.get() != null) {
			navigator.get().openUrl(event.context, event.url);
		}
	}
}
