/*
 * Finishes the context's activity on event 0. With no activity, nothing happens and the event is
 * reported as unhandled.
 */
package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.request.OrderRequest;

public class FinishActivityEvent extends OrderEventHandler {

    public FinishActivityEvent(EventContext context) {
        super(context);
    }

    @Override
    protected boolean processEvent(int eventId, OrderRequest params, EventContext context) {
        boolean handled = false;
        if (0 == eventId && context.getAct() != null) {
            context.getAct().finish();
            handled = true;
        }
        return handled;
    }
}
