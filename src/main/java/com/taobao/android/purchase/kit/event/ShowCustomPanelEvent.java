/*
 * Opens a CustomPanel for the event's CustomComponent and returns SUCCESS without waiting for the
 * user to act.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.CustomPanel;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CustomComponent;

public class ShowCustomPanelEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        CustomComponent component = (CustomComponent) event.component;
        // The panel is built from an Activity, so any other kind of Context throws
        // ClassCastException at this cast.
        Activity context = (Activity) event.context;

        CustomPanel customPanel = new CustomPanel(context);
        customPanel.show(component);
        return EventResult.SUCCESS;
    }
}
