/*
 * Opens a delivery selection panel for an option card. DeliverySelectListener routes the user's
 * pick back to the card.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.CTSecDeliverySelectPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionCard;

public class DeliverySelectHandler extends PurchaseEventSubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        OptionCard card = (OptionCard) event.component;
        Activity activity = (Activity) event.context;
        CTSecDeliverySelectPanel panel = new CTSecDeliverySelectPanel(activity);
        // The listener is attached before show, so a selection made while the panel is up reaches
        // the card.
        panel.setOnSelectListener(new DeliverySelectListener(this, card));
        panel.show(card);
        return EventResult.SUCCESS;
    }
}
