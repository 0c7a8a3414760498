/*
 * Turns event 12 into an Android Message for a Handler supplied by the caller. It copies the
 * isChecked extra and the storage component's group, main order id and max count into a Bundle,
 * and marks the message with arg1 = 12.
 */
package com.taobao.ju.android.order.event;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taobao.android.order.kit.request.OrderRequest;

public class CheckedOrderEvent extends OrderEventHandler {
    private Handler handler;

    public CheckedOrderEvent(EventContext context, Handler handler) {
        super(context);
        this.handler = handler;
    }

    @Override
    protected boolean processEvent(int eventId, OrderRequest params, EventContext context) {
        boolean processed = false;
        // With no handler, nothing is sent and false is returned.
        if (eventId == 12 && handler != null) {

            // A missing extras map or storage component falls back to "" or 0, so the bundle
            // always carries all four keys.
            String isChecked = params.getExtraParams() != null ?  (String)params.getExtraParams().get("isChecked") : "";
            String group = params.getStorageComponent() != null ? params.getStorageComponent().getGroup() : "";
            String id = params.getStorageComponent() != null ? params.getStorageComponent().getMainOrderId() : "";
            int maxCount = params.getStorageComponent() != null ? params.getStorageComponent().getMaxCount() : 0;
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("isChecked", isChecked);
            bundle.putString("order_group", group);
            bundle.putString("order_id", id);
            bundle.putInt("order_batch_max", maxCount);
            msg.setData(bundle);
            msg.arg1 = 12;
            // sendMessage only queues the message, so the receiver runs later on the handler's
            // looper.
            handler.sendMessage(msg);

            processed = true;
        }
        return processed;
    }
}
