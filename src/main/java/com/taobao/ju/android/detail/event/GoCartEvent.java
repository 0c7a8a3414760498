/*
 * Event without a payload, identified only by EVENT_ID_GO_CART; getParam always returns null.
 */
package com.taobao.ju.android.detail.event;

import com.taobao.android.trade.event.Event;

public class GoCartEvent implements Event {

	@Override
	public int getEventId() {
		return JhsEventDefs.EVENT_ID_GO_CART;
	}

	@Override
	public Object getParam() {
		return null;
	}
}
