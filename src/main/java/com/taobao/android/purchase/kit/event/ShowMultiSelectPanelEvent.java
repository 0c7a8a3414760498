/*
 * Opens a MultiSelectPanel for the event's MultiSelectComponent and returns SUCCESS as soon as the
 * panel is shown, without waiting for a selection.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.MultiSelectPanel;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;

public class ShowMultiSelectPanelEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        MultiSelectComponent component = (MultiSelectComponent) event.component;

        // event.context must be an Activity; otherwise the cast throws ClassCastException before
        // any panel is created.
        MultiSelectPanel multiSelectPanel = new MultiSelectPanel((Activity) event.context);
        multiSelectPanel.show(component);
        return EventResult.SUCCESS;
    }
}
