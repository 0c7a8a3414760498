/*
 * Opens a ShopPromotionDetailPanel on the event's Activity and fills it from the
 * PromotionComponent carried by the event.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.ShopPromotionDetailPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.PromotionComponent;

public final class ShowAddressPanelEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        PromotionComponent address = (PromotionComponent) event.component;
        // The context must be an Activity because the panel is built from one; a new panel is
        // created for every event.
        Activity activity = (Activity) event.context;
        ShopPromotionDetailPanel panel = new ShopPromotionDetailPanel(activity);
        panel.show(address);
        return EventResult.SUCCESS;
    }

}
