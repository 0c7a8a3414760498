/*
 * Shows a ShopPromotionDetailPanel for the PromotionComponent carried by a purchase event, builds
 * it on the event's context cast to an Activity, and returns SUCCESS once show has been called.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.ShopPromotionDetailPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.PromotionComponent;

/**
 * Opens an OptionPanel for the event's PromotionComponent. The event must carry that component
 * type and an Activity context.
 */
public class OptionPanelHandler extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        PromotionComponent card = (PromotionComponent) event.component;
        // A context that is not an Activity, such as an application context, makes this cast throw
        // before the panel is created.
        Activity activity = (Activity) event.context;
        ShopPromotionDetailPanel panel = new ShopPromotionDetailPanel(activity);
        panel.show(card);
        return EventResult.SUCCESS;
    }

}
