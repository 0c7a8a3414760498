/*
 * Opens a GiftPickerPanel for the event's GiftComponent. No listener is attached here, so the
 * handler's work ends once the panel is shown.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.GiftPickerPanel;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GiftComponent;

public class ShowGiftPickerEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        GiftComponent component = (GiftComponent)event.component;

        // The cast requires event.context to be an Activity.
        GiftPickerPanel giftPickerPanel = new GiftPickerPanel((Activity) event.context);
        giftPickerPanel.show(component);
        return EventResult.SUCCESS;
    }
}
