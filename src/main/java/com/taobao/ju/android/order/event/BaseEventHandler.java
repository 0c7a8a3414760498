/*
 * Base for event subscribers: handleEvent passes every event whose parameter is an OrderRequest to
 * the subclass's process method, together with the EventHandlerParam given at construction.
 * getThreadMode asks the bus to deliver on the main thread, so process may touch views and start
 * activities.
 */
package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.verify.Verifier;

/**
 * 1.统一调用业务流程处理
 * 2.统一线程处理
 */
public abstract class BaseEventHandler implements EventSubscriber {
    private EventHandlerParam context;
    private String[] names = null;

    public BaseEventHandler(EventHandlerParam eventContext){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.context = eventContext;
    }

    @Override
    public final EventResult handleEvent(Event event) {
        EventResult eventResult = null;
        // Events that are null, carry another parameter type, or reach a handler built without a
        // context are dropped without calling process.
        if (event != null && event.getParam() instanceof OrderRequest && context != null) {
            boolean isPeocess = process(event.getEventId(), (OrderRequest) event.getParam(), context);
        }
        // The boolean from process is not used, so null is returned for every event.
        return  eventResult;
    }

    /**
     * 所有事件都在主线程中处理
     */
    @Override
    public ThreadMode getThreadMode(){
        return ThreadMode.MainThread;
    }

    /**
     * 业务流程处理
     */
    protected abstract boolean process(int eventId,OrderRequest request,EventHandlerParam context);

}
