/*
 * Flips the checked state of a checkbox card on each event and reports success.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CheckboxComponent;

public class ItemCheckedToggleHandler extends PurchaseEventSubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        CheckboxComponent card = (CheckboxComponent)event.component;
        // Same toggle as CheckedToggleHandler, but for CheckboxComponent. The cast throws for any
        // other component type.
        card.setChecked(!card.isChecked());
        return EventResult.SUCCESS;
    }

}
