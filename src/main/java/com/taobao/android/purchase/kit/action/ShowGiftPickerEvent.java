/*
 * Shows a GiftPickerPanel for the event's GiftComponent, building a new panel on the event's
 * Activity each time.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.GiftPickerPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GiftComponent;

public final class ShowGiftPickerEvent extends PurchaseEventSubscriber {

    /**
     * Only calls the base constructor; no injection or other state is set up here.
     */
    public ShowGiftPickerEvent() {
        super();
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        GiftComponent giftPicker = (GiftComponent) event.component;
        Activity activity = (Activity) event.context;
        GiftPickerPanel panel = new GiftPickerPanel(activity);
        // The panel receives the component itself, and SUCCESS is returned right after show.
        panel.show(giftPicker);
        return EventResult.SUCCESS;
    }

}
