/*
 * Inverts the checked state of a CheckboxComponent from the basic package on every handled event
 * and reports SUCCESS.
 */
package com.taobao.android.purchase.kit.action;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CheckboxComponent;

public final class ToggleBasicCheckedEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        CheckboxComponent checkBox = (CheckboxComponent) event.component;
        // A checked box becomes unchecked and an unchecked one becomes checked, so two events
        // cancel out.
        checkBox.setChecked(!checkBox.isChecked());
        return EventResult.SUCCESS;
    }
}
