/*
 * Flips the checked state of a CheckboxComponent each time the event is handled.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CheckboxComponent;

public class ToggleBasicCheckedEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        CheckboxComponent component = (CheckboxComponent) event.component;
        // The new state is the negation of the current one, so true becomes false and a second
        // event turns it back to true.
        component.setChecked(!component.isChecked());
        return EventResult.SUCCESS;
    }


}
