/*
 * Counts clicks on a button card by adding one to its stored click count for each event.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ButtonComponent;

public class ButtonClickCountHandler extends PurchaseEventSubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        ButtonComponent card = (ButtonComponent) event.component;
        // Reads the count, adds one and writes it back, so a count of 2 becomes 3. Nothing here
        // resets it.
        card.setBtnClickCount(card.getBtnClickCount() + 1);
        return EventResult.SUCCESS;
    }
}
