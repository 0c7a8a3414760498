/*
 * Opens a rich selection panel for an option select card, passing the card in and attaching no
 * listener.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.RichSelectPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionSelectComponent;

public class RichSelectHandler extends PurchaseEventSubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        OptionSelectComponent card = (OptionSelectComponent) event.component;
        Activity activity = (Activity) event.context;
        RichSelectPanel panel = new RichSelectPanel(activity);
        // Events that carry a non-Activity context fail at the cast above, before the panel is
        // built.
        panel.show(card);
        return EventResult.SUCCESS;
    }
}
