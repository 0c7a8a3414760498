/*
 * Handles event id 8 by passing the request's basic info and storage component to
 * OrderEngine.triggerEvent, with an EventOpDispatcher built from the context's activity and
 * listener.
 */
package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.ju.android.order.helper.EventOpDispatcher;
import com.taobao.order.OrderEngine;
import com.taobao.verify.Verifier;

public class TriggerEventHandler extends BaseEventHandler {

	public TriggerEventHandler(EventHandlerParam eventContext) {
		super(eventContext);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	protected boolean process(int eventId, OrderRequest request,EventHandlerParam context) {
		boolean isProcess=false;
		if (8 == eventId) {
			// The context and request are non-null here because BaseEventHandler calls process
			// only for an OrderRequest and a non-null context.
			OrderEngine.getInstance().triggerEvent(context.getAct(), request.getBasicInfo(), request.getStorageComponent(), new EventOpDispatcher(context.getAct(), context.getActHelper()));
		}
		//此EventHandler能自己处理自身的异步逻辑,无需返回true。
		return isProcess;
	}
}
