/*
 * Opens a multi-select panel over a multi-select card and hands it the card. Unlike the date and
 * delivery handlers, it attaches no listener.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.MultiSelectPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;

public class MultiSelectHandler extends PurchaseEventSubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        MultiSelectComponent card = (MultiSelectComponent ) event.component;
        Activity activity = (Activity) event.context;
        MultiSelectPanel panel = new MultiSelectPanel(activity);
        // context is cast to Activity above, so posting this event with a non-Activity context
        // throws before the panel is built.
        panel.show(card);
        return EventResult.SUCCESS;
    }

}
