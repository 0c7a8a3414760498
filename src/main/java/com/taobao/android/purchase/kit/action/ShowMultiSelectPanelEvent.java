/*
 * Opens a MultiSelectPanel on the event's Activity for the MultiSelectComponent carried by the
 * event.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.MultiSelectPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;

public final class ShowMultiSelectPanelEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        MultiSelectComponent selectComponent = (MultiSelectComponent) event.component;
        final Activity context = (Activity) event.context;
        final MultiSelectPanel panel = new MultiSelectPanel(context);
        // No selection listener is set here, unlike in the single-select handlers; the panel is
        // only given the component.
        panel.show(selectComponent);
        return EventResult.SUCCESS;
    }

}
