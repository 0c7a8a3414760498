/*
 * Binds the order event handlers to the event center of one namespace. init must come first: it
 * fetches that namespace's center and builds the EventContext that every handler shares.
 * registerNormalEvent then binds one handler per fixed event id. registerSpecialEvent adds a
 * close-trade or update-count handler that also receives a Handler. onDestroy destroys the
 * namespace's center. Both register methods check the field for null, so they do nothing before
 * init or after onDestroy.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;
import android.os.Handler;

import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IEventRegister;

/**
 * 注册各种事件处理器
 * 
 */
public class OrderEventRegister implements IEventRegister {

	private String namespace;
	private com.taobao.android.trade.event.c eventCenter;
	private EventContext context; // 上下文数据

	@Override
	public void init(String namespace, Activity actvity, IActivityHelper actHelper) {
		eventCenter = com.taobao.android.trade.event.e.getInstance(namespace);
		context = new EventContext(actvity, actHelper);
		this.namespace = namespace;
	}

	/**
	 * 注册电商事件处理器
	 */
	@Override
	public void registerNormalEvent() {
		if (eventCenter != null) {
			// Ids bound here: 0 open URL, 8 order action, 10 open page, 9 no-op, 6 sub-service, 11
			// logistics, 7 notice.
			eventCenter.register(0, new OpenUrlEventHandler(context));

			// orderAction
			eventCenter.register(8,
					new OrderActionEventHandler(context));

			eventCenter.register(10,
					new OpenPageEventHandler(context));

			eventCenter.register(9,
					new NoOpEventHandler(context));

			// subservice
			eventCenter.register(6,
					new SubServiceEventHandler(context));

			// 物流详情事件处理
			eventCenter.register(11,
					new LogisticsEventHandler(context));

			eventCenter.register(7,
					new NoticeEventHandler(context));
		}
	}

	/**
	 * 注册特殊事件处理器
	 */
	@Override
	public void registerSpecialEvent(Handler handler, int specialevent) {
		if (eventCenter != null) {
			OrderEventHandler eventHandler = null;
			// Only ids 12 and 15 have handlers; any other id leaves eventHandler null, and nothing
			// is registered.
			switch (specialevent) {
			case 12:
				eventHandler = new CloseTradeEventHandler(context, handler);
				break;
			case 15:
				eventHandler = new UpdateCountEventHandler(context, handler);
				break;
			default:
				break;
			}

			if (eventHandler != null) {
				eventCenter.register(specialevent, eventHandler);
			}
		}
	}

	@Override
	public void onDestroy() {
		if (eventCenter != null) {
			// Destroys by the namespace saved in init, then nulls the field so a second onDestroy
			// or a later registration does nothing.
			com.taobao.android.trade.event.e.destroy(namespace);
			eventCenter = null;
		}
	}
}
