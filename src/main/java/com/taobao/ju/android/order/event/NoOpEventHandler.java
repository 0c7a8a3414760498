/*
 * Accepts an event and does nothing with it, returning false, so only the base class's tracking
 * step can run.
 */
package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.a.a;

/**
 * 
 * 什么都不做
 */
public class NoOpEventHandler extends OrderEventHandler {

	public NoOpEventHandler(EventContext eventContext) {
		super(eventContext);
	}

	@Override
	protected boolean handleOrderEvent(int eventId, a component,
			EventContext eventContext) {
		return false;
	}
}
