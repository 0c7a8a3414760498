/*
 * Flips the agreement flag on the event's AgreementComponent each time the event is handled, so
 * agreed becomes not agreed and back again; it always reports SUCCESS.
 */
package com.taobao.android.purchase.kit.action;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AgreementComponent;

public final class ToggleAgreeEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        AgreementComponent agreement = (AgreementComponent) event.component;
        // The flag is read and then inverted, so two handled events restore the starting value.
        agreement.setAgree(!agreement.isAgree());
        return EventResult.SUCCESS;
    }
}
