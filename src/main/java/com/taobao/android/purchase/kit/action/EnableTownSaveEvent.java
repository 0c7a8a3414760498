/*
 * Marks the event's AddressComponent so the order is no longer blocked and the town is flagged to
 * be saved; both setters run together, and the handler always reports SUCCESS.
 */
package com.taobao.android.purchase.kit.action;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;

public final class EnableTownSaveEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        AddressComponent address = (AddressComponent) event.component;
        address.setBlockOrder(false);
        address.setNeedSaveTown(true);
        return EventResult.SUCCESS;
    }
}
