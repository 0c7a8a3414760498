/*
 * Opens the ship-date picker page for a component event. The page is built from the event's
 * context, placed in the injected page container together with the event's component, and shown.
 * Handling runs on the main thread and returns a success result.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.kit.subpage.PageContainer;
import com.taobao.android.purchase.kit.subpage.ShipDatePickerPage;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.LazyInject;
import com.taobao.tao.purchase.inject.Injector;

public class OpenExtraPageSubscriber implements EventSubscriber {

    @ExternalInject
    public LazyInject<PageContainer> pageContainerLazy;

    public OpenExtraPageSubscriber() {
        Injector.inject(this);
    }

    @Override
    public EventResult handleEvent(Event event) {
        // Reset on each event, ahead of the get() call that fetches the container.
        pageContainerLazy.got = false;
        ComponentEvent componentEvent = (ComponentEvent) event;
        ShipDatePickerPage subPageController = new ShipDatePickerPage(componentEvent.context);
        pageContainerLazy.get().setPage(componentEvent.context, subPageController, componentEvent.component).show();
        return new SimpleEventResult(true);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
