/*
 * Base class for order event subscribers. handleEvent unwraps the event's parameter and passes it,
 * with the shared EventContext, to the subclass's handleOrderEvent. It then reports any
 * click-tracking parameters the subclass stored, and asks for main-thread delivery.
 */
package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.a.a;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

/**
 *点击事件处理的基础类
 * 
 */
public abstract class OrderEventHandler implements EventSubscriber {

	private EventContext eventContext;
	/** 处理完当前请求或者事件后，点击事件需要track 的参数 [页面控件 , 需要跟踪的数据] */
	private String[] trackParams = null;

	public OrderEventHandler(EventContext eventContext) {
		this.eventContext = eventContext;
	}

	@Override
	public final EventResult handleEvent(Event event) {
		// The subclass runs only when the parameter is an instance of a and a context exists;
		// other events still reach the tracking step below.
		if (event != null && event.getParam() instanceof a
				&& eventContext != null) {
			handleOrderEvent(event.getEventId(), (a) event.getParam(), eventContext);
		}

		// trackParams is never cleared here, so values set by an earlier event are sent again on
		// later events until a subclass replaces them.
		if (getTrackParams() != null) {
			com.taobao.order.d.b.onClick(getTrackParams());
		}
		// The boolean from handleOrderEvent is discarded and null is always returned.
		return null;
	}

	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

	/**
	 * 事件处理
	 */
	protected abstract boolean handleOrderEvent(int eventId, a component,
			EventContext eventContext);

	protected String[] getTrackParams() {
		return trackParams;
	}

	protected void setTrackParams(String[] trackParams) {
		this.trackParams = trackParams;
	}

}
