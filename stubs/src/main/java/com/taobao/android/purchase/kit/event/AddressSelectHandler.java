// Stand-in for the checkout kit's AddressSelectHandler (com.taobao.android.purchase.kit.event.AddressSelectHandler): opens the address list to
// pick the order's address (request 52, which the order page reads back).
package com.taobao.android.purchase.kit.event;

import android.os.Bundle;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.InjectedProvider;

public class AddressSelectHandler extends PurchaseEventSubscriber {

    @ExternalInject
    public InjectedProvider<NavigateProtocol> navigator;

    public AddressSelectHandler() {
        ExternalInjector.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        if (navigator.get() != null) {
            navigator.get().openAddressEditor(event.context, new Bundle(), 52);
        }
        return EventResult.SUCCESS;
    }
}
