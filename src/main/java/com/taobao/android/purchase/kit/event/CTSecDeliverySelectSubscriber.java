/*
 * Handles a purchase event by opening a CTSecDeliverySelectPanel for the event's
 * CTSecDeliveryComponent and writing the option id the user picks back into that component.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.CTSecDeliverySelectPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CTSecDeliveryComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CTSecDeliverySelectOption;

public class CTSecDeliverySelectSubscriber extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {

        // Base handling runs first, before the component is read from the event.
        super.handleEvent(event);
        // Declared final so the anonymous listener below can capture it; the cast requires the
        // event to carry this component type.
        final CTSecDeliveryComponent component = (CTSecDeliveryComponent) event.component;
        CTSecDeliverySelectPanel<CTSecDeliveryComponent, CTSecDeliverySelectOption> dialog =
                new CTSecDeliverySelectPanel<CTSecDeliveryComponent, CTSecDeliverySelectOption>((Activity) event.context);
        // The panel reports only an id, and the component stores it as its selection.
        dialog.onSelectListener = new CTSecDeliverySelectPanel.OnSelectListener() {
            @Override
            public void onOptionSelected(String id) {
                component.setSelectedId(id);
            }
        };
        dialog.show(component);
        // SUCCESS is returned as soon as the panel is shown, before any choice is made.
        return EventResult.SUCCESS;
    }

}
