package com.taobao.tao.purchase.handler;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ExpandableGroup;

/**
 * 表单展开事件处理器
 *
 */
public class FoldHandler extends PurchaseEventSubscriber {

    /**
     * Toggles the fold state, then reloads the page so the change shows. It throws
     * ClassCastException unless the component is an ExpandableGroup and the context is a
     * PurchaseCoreActivity.
     */
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        ExpandableGroup formComponent = (ExpandableGroup) event.component;
        if (!formComponent.isExpand()) {
            formComponent.unfold();
        } else {
            formComponent.fold();
        }
        PurchaseCoreActivity activity = (PurchaseCoreActivity) event.context;
        activity.viewBuilder.reloadData(true);
        return EventResult.SUCCESS;
    }
}
