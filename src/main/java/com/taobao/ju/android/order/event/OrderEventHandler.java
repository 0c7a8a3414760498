/*
 * Base for the order event subscribers. handleEvent drops null events, params that are not an
 * OrderRequest, and a missing context, then passes the id, request and shared context to
 * processEvent. Any click args a subclass has set are logged through OrderLog afterwards. The bus
 * always gets null back.
 */
package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.order.track.OrderLog;

public abstract class OrderEventHandler implements EventSubscriber {
    private EventContext context;
    private String[] clickArgs = null;

    public OrderEventHandler(EventContext context) {
        this.context = context;
    }

    public final EventResult handleEvent(Event event) {
        if (null != event && event.getParam() instanceof OrderRequest && context != null) {
            processEvent(event.getEventId(), (OrderRequest) event.getParam(), context);
        }

        // This also runs when the event was filtered out, so args set by an earlier event are
        // logged again.
        if (null != getClickArgs()) {
            OrderLog.onClick(getClickArgs());
        }

        return null;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    protected abstract boolean processEvent(int eventId, OrderRequest params, EventContext context);

    protected String[] getClickArgs() {
        return clickArgs;
    }

    protected void setClickArgs(String[] clickArgs) {
        this.clickArgs = clickArgs;
    }
}
