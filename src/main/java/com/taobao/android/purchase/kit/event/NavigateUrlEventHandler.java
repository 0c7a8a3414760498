/*
 * Opens the URL carried by a NavigateUrlEvent through an injected NavigateProtocol. Injection
 * happens in the constructor, and the handler declares that it runs on the main thread.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.inject.LazyInject;

/**
 * 打开指定url
 * 通知端外去执行
 */

public class NavigateUrlEventHandler extends ComponentEventSubscriber {

    @ExternalInject
    public LazyInject<NavigateProtocol> navigator;

    public NavigateUrlEventHandler() {
        Injector.inject(this);
    }


    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        // Events of any other type, or a missing navigator, are ignored, but the result is still
        // SUCCESS.
        if (navigator.get() != null && event instanceof NavigateUrlEvent) {
            NavigateUrlEvent navigateEvent = (NavigateUrlEvent) event;
            // Only the event's context and url are handed to openUrl.
            navigator.get().openUrl(navigateEvent.context, navigateEvent.url);
        }
        return EventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        // MainThread asks the event framework to call handleEvent on the UI thread rather than on
        // a background thread.
        return ThreadMode.MainThread;
    }
}
