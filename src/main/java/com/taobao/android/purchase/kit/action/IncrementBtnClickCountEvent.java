/*
 * Counts clicks on a button by adding one to the ButtonComponent's stored click count each time
 * the event is handled.
 */
package com.taobao.android.purchase.kit.action;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ButtonComponent;

public final class IncrementBtnClickCountEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        ButtonComponent component = (ButtonComponent)event.component;
        // The count is read and then written back, so a stored count of 2 becomes 3.
        component.setBtnClickCount(component.getBtnClickCount() + 1);
        return EventResult.SUCCESS;
    }
}
