/*
 * Flips the fold state of an expandable group component and makes the purchase page's view builder
 * reload its data so the change is shown.
 */
package com.taobao.tao.purchase.event;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ExpandableGroup;

public class ToggleFoldHandler extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        ExpandableGroup group = (ExpandableGroup) event.component;
        // A folded group is unfolded and an expanded one is folded, so each event reverses the
        // last.
        if (!group.isExpand()){
            group.unfold();
        } else {
            group.fold();
        }
        PurchaseCoreActivity activity = (PurchaseCoreActivity) event.context;

        activity.viewBuilder.reloadData(true);
        return EventResult.SUCCESS;
    }
}
