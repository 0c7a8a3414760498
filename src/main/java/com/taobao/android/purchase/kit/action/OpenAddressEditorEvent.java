/*
 * Sends the user to the address editor for the event's AddressComponent through an injected
 * NavigateProtocol, clearing the component's block-order flag before opening it.
 */
package com.taobao.android.purchase.kit.action;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.InjectedValue;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;

public final class OpenAddressEditorEvent extends PurchaseEventSubscriber {

    /**
     * Set by InjectEngine.inject when the handler is constructed; handleEvent checks get() for
     * null before using it.
     */
    @ExternalInject
    public InjectedValue<NavigateProtocol> navigator;

    public OpenAddressEditorEvent() {
        InjectEngine.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        // Without a navigator nothing happens: the block-order flag is left as it was, and SUCCESS
        // is still returned.
        if (navigator.get() != null) {
            AddressComponent address = (AddressComponent) event.component;
            address.setBlockOrder(false);
            // 16 is the request code for the address editor
            navigator.get().openAddressEditor(event.context, address, 16);
        }
        return EventResult.SUCCESS;
    }

}
