/*
 * Opens the address editor for an address card through an injected navigation service, and does
 * nothing when no navigator is available.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.InjectedProvider;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;

public class AddressEditHandler extends PurchaseEventSubscriber {
    /**
     * Filled by ExternalInjector in the constructor. get() may return null, which is checked
     * before use.
     */
    @ExternalInject
    public InjectedProvider<NavigateProtocol> navigator;

    public AddressEditHandler() {
        ExternalInjector.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        if(navigator.get() != null){
            AddressComponent card = (AddressComponent) event.component;
            // The card's block-order flag is cleared before the editor opens. The value 16 goes to
            // the navigator unchanged.
            card.setBlockOrder(false);
            navigator.get().openAddressEditor(event.context, card, 16);
        }
        return EventResult.SUCCESS;
    }
}
