/*
 * Prepares an AddressComponent by clearing its block-order flag and setting needSaveTown to true.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;

public class PrepareAddressEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        // Unlike most handlers in this package, this one does not call super.handleEvent.
        AddressComponent component = (AddressComponent) event.component;
        component.setBlockOrder(false);
        component.setNeedSaveTown(true);

        return EventResult.SUCCESS;
    }
}
