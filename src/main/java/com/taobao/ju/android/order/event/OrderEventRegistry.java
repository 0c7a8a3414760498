/*
 * Registers order event handlers on the EventBus that EventBus2 returns for the given namespace.
 * registerEventNameSpace builds the shared EventHandlerParam and registers handlers for ids 8, 10,
 * 6 and 11. registerCheckboxEvent must come afterwards: before that, context is null and
 * BaseEventHandler drops every event. After onDestroy, the dispatcher is null and the register
 * methods return without registering.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;
import android.os.Handler;

import com.taobao.android.trade.event.EventBus2;
import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.order.listener.IOrderListener;
import com.taobao.verify.Verifier;

public class OrderEventRegistry {
	private EventBus dispatcher;

	private EventHandlerParam context;

	public OrderEventRegistry(String nameSpace){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		dispatcher = EventBus2.getInstance(nameSpace);
	}

	public void registerEventNameSpace(Activity activity, IOrderListener listener){
		context=new EventHandlerParam(activity,listener);
		registerHandlers(context);
	}

	private void registerHandlers(EventHandlerParam context) {
		if(dispatcher == null){
			return;
		}
		TriggerEventHandler triggerEventHandler = new TriggerEventHandler(context);
		dispatcher.register(8, triggerEventHandler);

		RefundEventHandler refundEventHandler = new RefundEventHandler(context);
		dispatcher.register(10, refundEventHandler);

		BasicInfoEventHandler basicInfoEventHandler = new BasicInfoEventHandler(context);
		dispatcher.register(6, basicInfoEventHandler);

		LogisticsEventHandler logisticsHandler = new LogisticsEventHandler(context);
		dispatcher.register(11, logisticsHandler);
	}

	public void registerCheckboxEvent(Handler handler){
		CheckboxEventHandler checkInfoHander = new CheckboxEventHandler(context,handler);
		if(dispatcher == null){
			return;
		}
		dispatcher.register(12,checkInfoHander);
	}
  
	public void onDestroy() {
		// A second call finds dispatcher null and throws, so this must run once.
		dispatcher.destroy();
		dispatcher = null;
	}  

}
