/*
 * Flips the selected flag of the event's CouponComponent, the same component type that
 * ShowInfoPanelEvent opens a CouponPanel for.
 */
package com.taobao.android.purchase.kit.action;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

public final class ToggleSelectedEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        CouponComponent couponPack = (CouponComponent) event.component;
        // The flag is read with getSelected and its inverse is written back, so a selected coupon
        // becomes unselected and an unselected one becomes selected.
        couponPack.setSelected(!couponPack.getSelected());
        return EventResult.SUCCESS;
    }
}
