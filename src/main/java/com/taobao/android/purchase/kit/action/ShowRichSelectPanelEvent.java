/*
 * Shows a RichSelectPanel for the event's OptionSelectComponent, creating the panel on the event's
 * Activity.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.RichSelectPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionSelectComponent;

public final class ShowRichSelectPanelEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        OptionSelectComponent singleSelectComponent = (OptionSelectComponent) event.component;
        Activity activity = (Activity) event.context;
        RichSelectPanel panel = new RichSelectPanel(activity);
        // The panel gets the component directly and no listener is attached; SUCCESS is returned
        // once show has been called.
        panel.show(singleSelectComponent);
        return EventResult.SUCCESS;
    }
}
