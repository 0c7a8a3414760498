/*
 * Notifies a Handler when event 15 arrives with an "orderCell" extra, by sending an empty message
 * whose arg1 is 15.
 */
package com.taobao.ju.android.order.event;

import android.os.Handler;
import android.os.Message;

import com.taobao.android.order.kit.request.OrderRequest;

public class OrderCellEvent extends OrderEventHandler {
    private Handler handler;

    public OrderCellEvent(EventContext context, Handler handler) {
        super(context);
        this.handler = handler;
    }

    @Override
    protected boolean processEvent(int eventId, OrderRequest params, EventContext context) {

        if (eventId == 15
                && params.getExtraParams() != null && params.getExtraParams().containsKey("orderCell")) {
            Message msg = new Message();
            msg.arg1 = 15;
            handler.sendMessage(msg);
        }
        // Returns true for every event, matched or not, and handleEvent discards the value.
        return true;
    }
}
