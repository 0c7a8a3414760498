/*
 * Inverts the checked state of a checkable card on each event and reports success.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CheckableComponent;

public class CheckedToggleHandler extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        // The cast throws ClassCastException if the component is not a CheckableComponent. Two
        // events in a row restore the original state.
        CheckableComponent card = (CheckableComponent) event.component;
        //check card 的checked
        card.setChecked(!card.isChecked());
        return EventResult.SUCCESS;
    }

}
