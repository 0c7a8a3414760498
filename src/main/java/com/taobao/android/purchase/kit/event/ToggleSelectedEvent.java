/*
 * Flips the selected state of a CouponComponent each time the event is handled.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

public class ToggleSelectedEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        CouponComponent component = (CouponComponent) event.component;
        // getSelected is read and its negation is written back, so selected becomes unselected and
        // the next event selects it again.
        component.setSelected(!component.getSelected());
        return EventResult.SUCCESS;
    }

}
