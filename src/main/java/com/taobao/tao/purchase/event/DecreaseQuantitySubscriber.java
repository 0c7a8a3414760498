/*
 * Lowers a QuantityComponent's quantity through decreaseQuantity on each event. Unlike
 * IncreaseQuantitySubscriber, it checks no bound here, so any lower limit has to come from
 * decreaseQuantity itself.
 */
package com.taobao.tao.purchase.event;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class DecreaseQuantitySubscriber implements Subscriber<ArgsEvent> {

	public DecreaseQuantitySubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void inform(ArgsEvent event) {
		Object[] params = event.getArgs();
		QuantityComponent component = (QuantityComponent) params[0];
		component.decreaseQuantity();
	}
}
