/*
 * Flips the checked state of a CheckableComponent each time the event is handled.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CheckableComponent;

public class ToggleCheckedEvent extends ComponentEventSubscriber {


    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        CheckableComponent component = (CheckableComponent) event.component;
        // The new state is the negation of the current one, so an even number of events leaves the
        // state where it started.
        component.setChecked(!component.isChecked());
        return EventResult.SUCCESS;
    }
}
