/*
 * Opens the address editor for an AddressComponent through an injected NavigateProtocol. The
 * constructor must run Injector.inject so that the lazy navigator field is populated before any
 * event arrives.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.inject.LazyInject;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;

public class EditAddressEvent extends ComponentEventSubscriber {

    @ExternalInject
    public LazyInject<NavigateProtocol> navigator;

    public EditAddressEvent() {
        Injector.inject(this);
    }

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        // With no navigator bound, nothing happens and the result is still SUCCESS.
        if (navigator.get() != null) {
            AddressComponent component = (AddressComponent) event.component;
            // The block-order flag is cleared only when a navigator exists, and it is cleared
            // before the editor opens.
            component.setBlockOrder(false);
            // The context, the component and the value 16 are passed straight through to
            // openAddressEditor.
            navigator.get().openAddressEditor(event.context, component, 16);
            return EventResult.SUCCESS;
        }
        return EventResult.SUCCESS;
    }
}
