/*
 * Opens the URL carried by a NavigateUrlEvent through an injected NavigateProtocol, with delivery
 * requested on the main thread.
 */
package com.taobao.android.purchase.kit.action;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.InjectedValue;

public final class NavigateUrlHandler extends PurchaseEventSubscriber {

    /**
     * Filled by InjectEngine.inject in the constructor; get() may return null, which handleEvent
     * treats as nothing to do.
     */
    @ExternalInject
    public InjectedValue<NavigateProtocol> navigator;

    public NavigateUrlHandler() {
        InjectEngine.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        // Events of any other class, or a missing navigator, are skipped but still reported as
        // SUCCESS.
        if (navigator.get() != null && event instanceof NavigateUrlEvent) {
            NavigateUrlEvent original = (NavigateUrlEvent) event;
            navigator.get().openUrl(original.context, original.url);
        }
        return EventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
