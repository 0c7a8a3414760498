/*
 * Counts taps on a button component by adding one to its stored click count each time the event is
 * handled.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ButtonComponent;

/**
 * +1
 */
public class IncrementClickCountEvent extends ComponentEventSubscriber {
    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);

        ButtonComponent component = (ButtonComponent)event.component;
        // The count is read and written back in a single step on each call, so 0 becomes 1 and 1
        // becomes 2.
        component.setBtnClickCount(component.getBtnClickCount() + 1);
        return EventResult.SUCCESS;
    }
}
