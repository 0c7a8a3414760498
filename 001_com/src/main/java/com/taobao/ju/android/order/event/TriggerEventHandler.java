package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.ju.android.order.payment.OrderCallbackHandler;
import com.taobao.order.OrderSdk;
import com.taobao.verify.Verifier;

public class TriggerEventHandler extends BaseEventHandler {

	public TriggerEventHandler(EventContext eventContext) {
		super(eventContext);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	protected boolean process(int eventId, OrderRequest request,EventContext context) {
		boolean isProcess=false;
		// Event 8 only; basic info and storage component are passed on without null checks.
		if (8 == eventId) {
			// The callback carries the context's current activity and listener.
			OrderSdk.getInstance().triggerEvent(context.getAct(), request.getBasicInfo(), request.getStorageComponent(), new OrderCallbackHandler(context.getAct(), context.getActHelper()));
		}
		//此EventHandler能自己处理自身的异步逻辑,无需返回true。
		return isProcess;
	}
}
