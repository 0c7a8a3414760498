/*
 * Lazily creates one shared manager whose constructor asks the injector to fill
 * purchaseExtStatLazy. Static commitCtrlEvent then forwards each control event to whatever
 * PurchaseExtStat that holder yields, and drops the event when it yields null.
 */
package com.taobao.android.purchase.kit.utils.stat;

import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.verify.Verifier;

import java.util.HashMap;

public class PurchaseExtStatManager {

	private PurchaseExtStatManager() {
		// never runs; only keeps a reference to Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		Injector.inject(this);
	}

	@ExternalInject
	public Injected<PurchaseExtStat> purchaseExtStatLazy;

	private static PurchaseExtStatManager instance;

	/**
	 * Creation happens under the class lock with a second null check, so concurrent first callers
	 * build a single instance.
	 */
	public static PurchaseExtStatManager getInstance() {
		if (instance == null) {
			synchronized (PurchaseExtStatManager.class) {
				if (instance == null) {
					instance = new PurchaseExtStatManager();
				}
			}
		}
		return instance;
	}

	public static void commitCtrlEvent(String eventId, HashMap<String, Object> properties) {
		// get() is called once for the check and again for the call, and nothing is sent when no
		// implementation is available.
		if (PurchaseExtStatManager.getInstance().purchaseExtStatLazy.get() != null) {
			PurchaseExtStatManager.getInstance().purchaseExtStatLazy.get().commitCtrlEvent(eventId, properties);
		}
	}


}
