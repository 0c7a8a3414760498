/*
 * Opens the URL carried by a UrlEvent through an injected navigation service, running on the main
 * thread.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.InjectedProvider;

public class NavigateUrlHandler extends PurchaseEventSubscriber {
    /**
     * Injected in the constructor. When get() yields null, the event is accepted without
     * navigating.
     */
    @ExternalInject
    public InjectedProvider<NavigateProtocol> navigator;

    public NavigateUrlHandler() {
        ExternalInjector.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        if(navigator.get() != null) {
            // Any event posted under this id that is not a UrlEvent carries no url field. It is
            // skipped, and the handler still returns success.
            if(event instanceof UrlEvent){
                UrlEvent urlEvent = (UrlEvent) event;
                navigator.get().openUrl(urlEvent.context, urlEvent.url);
            }
        }
        return EventResult.SUCCESS;
    }

    /**
     * Asks the bus to call handleEvent on the main thread rather than on another thread.
     */
    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
