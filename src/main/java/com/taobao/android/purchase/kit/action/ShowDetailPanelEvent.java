/*
 * Opens an InstallmentPanel on the event's Activity and fills it from the ItemListComponent
 * carried by the event.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.InstallmentPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemListComponent;

public final class ShowDetailPanelEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        ItemListComponent installmentPlan = (ItemListComponent) event.component;
        Activity activity = (Activity) event.context;
        // A fresh panel is built for each event; the context cast requires the event to come from
        // an Activity.
        InstallmentPanel panel = new InstallmentPanel(activity);
        panel.show(installmentPlan);
        return EventResult.SUCCESS;
    }
}
