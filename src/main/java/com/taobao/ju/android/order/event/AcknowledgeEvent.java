/*
 * Claims event 7 without doing any work: processEvent returns true only for that id, and the base
 * class ignores the result anyway.
 */
package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.request.OrderRequest;

public class AcknowledgeEvent extends OrderEventHandler {

    public AcknowledgeEvent(EventContext context) {
        super(context);
    }

    @Override
    protected boolean processEvent(int eventId, OrderRequest params, EventContext context) {
        boolean processed = false;
        if (7 == eventId) {
            processed = true;
        }
        return processed;
    }
}
