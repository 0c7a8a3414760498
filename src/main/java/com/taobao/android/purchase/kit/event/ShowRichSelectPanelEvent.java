/*
 * Opens a RichSelectPanel for the event's OptionSelectComponent and returns SUCCESS as soon as the
 * panel is shown.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.RichSelectPanel;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionSelectComponent;

public class ShowRichSelectPanelEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        OptionSelectComponent component = (OptionSelectComponent) event.component;
        // No listener is attached here, and the cast requires event.context to be an Activity.
        RichSelectPanel richSelectPanel = new RichSelectPanel((Activity) event.context);
        richSelectPanel.show(component);
        return EventResult.SUCCESS;
    }
}
