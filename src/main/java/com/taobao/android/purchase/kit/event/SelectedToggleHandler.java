/*
 * Inverts a selectable card's selected flag on each event and reports success.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;

public class SelectedToggleHandler extends PurchaseEventSubscriber{

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        SelectableComponent card = (SelectableComponent) event.component;

        // getSelected supplies the current value. Two events in a row return the card to its
        // starting state.
        card.setSelected(!card.getSelected());
        return EventResult.SUCCESS;
    }
}
