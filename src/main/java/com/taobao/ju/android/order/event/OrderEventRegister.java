/*
 * Connects an activity's order events to their handlers. init must come first: it binds a
 * namespaced EventBus and one EventContext that every handler created here shares.
 * registerNormalEvent subscribes seven handlers, and each shown one checks in processEvent the id
 * it is registered under. registerSpecialEvent adds a Handler-backed subscriber for type 12 or 15.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;
import android.os.Handler;

import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IEventRegister;

public class OrderEventRegister implements IEventRegister {
    private EventBus eventCenter;
    private EventContext context;
    private String namespace;

    @Override
    public void init(String namespace, Activity activity, IActivityHelper activityHelper) {
        eventCenter = EventBus2.getInstance(namespace);
        context = new EventContext(activity, activityHelper);
        this.namespace = namespace;
    }

    @Override
    public void registerNormalEvent() {
        // Before init, or after onDestroy, eventCenter is null and registration is silently
        // skipped.
        if (eventCenter != null) {
            eventCenter.register(0, new FinishActivityEvent(context));
            eventCenter.register(8, new OrderStatusEvent(context));
            eventCenter.register(10, new OrderPopupEvent(context));
            eventCenter.register(9, new ShopNavigateEvent(context));
            eventCenter.register(6, new OrderTriggerEvent(context));
            eventCenter.register(11, new LogisticsEvent(context));
            eventCenter.register(7, new AcknowledgeEvent(context));
        }
    }

    @Override
    public void registerSpecialEvent(Handler handler, int eventType) {
        if (eventCenter != null) {
            OrderEventHandler orderEvent = null;
            // Any other eventType creates nothing and registers nothing.
            switch (eventType) {
                case 12:
                    orderEvent = new CheckedOrderEvent(context, handler);
                    break;
                case 15:
                    orderEvent = new OrderCellEvent(context, handler);
                    break;
            }
            if (orderEvent != null) {
                eventCenter.register(eventType, orderEvent);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (eventCenter != null) {
            // The bus is destroyed by namespace and the field is cleared. A second onDestroy then
            // does nothing, and later registrations are skipped.
            EventBus2.destroy(namespace);
            eventCenter = null;
        }
    }
}
