/*
 * Flips the agreement flag on an AgreementComponent each time the event is handled.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AgreementComponent;

public class ToggleAgreeEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        AgreementComponent component = (AgreementComponent) event.component;
        // The new value is the negation of the current one, so two deliveries restore the original
        // state: true becomes false, then true again.
        component.setAgree(!component.isAgree());
        return EventResult.SUCCESS;
    }
}
