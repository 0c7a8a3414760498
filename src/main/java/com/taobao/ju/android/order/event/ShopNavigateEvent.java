/*
 * Handles event 9 by navigating to the seller's shop and setting click arguments for tracking. Any
 * other event id returns false.
 */
package com.taobao.ju.android.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.ju.android.order.helper.NavigateHelper;

public class ShopNavigateEvent extends OrderEventHandler {


    public ShopNavigateEvent(EventContext context) {
        super(context);
    }

    @Override
    protected boolean processEvent(int eventId, OrderRequest params, EventContext context) {
        boolean processed = false;
        // Event 9 opens the seller's shop and logs a "seller" click with the order id, e.g.
        // "orderId=123".
        if (9 == eventId) {
            // Without a storage component, no navigation happens, but the click is still logged as
            // "orderId=" and the event still counts as processed.
            if (params.getStorageComponent() != null) {
                NavigateHelper.navigate2ShopBySellerId(context.getAct(), params.getStorageComponent().getSellerId());
            }

            String orderId = params.getStorageComponent() == null ? "" : params.getStorageComponent().getMainOrderId();
            setClickArgs(new String[]{"seller", "orderId=" +  (TextUtils.isEmpty(orderId) ? "" : orderId)});
            processed = true;
        }
        return processed;
    }
}
