/*
 * Calls increaseQuantity on a QuantityComponent only while its quantity is below getMax; otherwise
 * it shows a toast.
 */
package com.taobao.tao.purchase.event;

import com.taobao.android.magic.event.ArgsEvent;
import com.taobao.android.magic.event.Subscriber;
import com.taobao.tao.purchase.utils.PurchaseHelper;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class IncreaseQuantitySubscriber implements Subscriber<ArgsEvent> {

	public IncreaseQuantitySubscriber() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void inform(ArgsEvent event) {
		Object[] params = event.getArgs();
		QuantityComponent component = (QuantityComponent) params[0];
		// The test is strictly less-than. With max 5, quantity 4 may increase, while quantity 5
		// gets a toast saying the amount exceeds the purchase limit.
		if (component.getQuantity() < component.getMax()) {
			component.increaseQuantity();
		} else {
			PurchaseHelper.showToast("您设置的购买数量超过可购上限，按购买上限数重新下单!");
		}
	}
}
