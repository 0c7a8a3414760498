/*
 * Toggles a cascade component between its expanded and folded states when its event fires, then
 * has the host purchase activity's view builder reload so the new state is drawn. The event's
 * component must be a CascadeComponent and its context a PurchaseCoreActivity.
 */
package com.taobao.tao.purchase.event;

import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CascadeComponent;

public class CheckCascadeSubscriber extends PurchaseEventSubscriber{

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        CascadeComponent component = (CascadeComponent) event.component;
        if (!component.isExpand()){
            component.unfold();
        }else {
            component.fold();
        }
        PurchaseCoreActivity activity = (PurchaseCoreActivity)event.context;
        activity.viewBuilder.reloadData(true);
        return EventResult.SUCCESS;
    }
}
