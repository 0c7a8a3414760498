// Stand-in for the checkout kit's CouponPanelHandler (com.taobao.android.purchase.kit.event.CouponPanelHandler): shows
// the event's coupons in the coupon panel.
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.CouponPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

public class CouponPanelHandler extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        new CouponPanel((Activity) event.context).show((CouponComponent) event.component);
        return EventResult.SUCCESS;
    }
}
