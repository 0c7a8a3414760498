/*
 * Flips the agree flag on an agreement card each time the event fires, and always reports success.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AgreementComponent;

public class AgreeToggleHandler extends PurchaseEventSubscriber {
    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        // Base-class handling runs before the flag flips. The cast below throws if the component
        // is not an AgreementComponent.
        super.handleEvent(event);

        AgreementComponent card = (AgreementComponent) event.component;
        //切换 card 的 agree 状态
        card.setAgree(!card.isAgree());
        return EventResult.SUCCESS;
    }
}
