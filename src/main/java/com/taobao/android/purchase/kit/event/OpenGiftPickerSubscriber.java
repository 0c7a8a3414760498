/*
 * Responds to a component event by opening the gift picker page. It builds the page from the
 * event's context, sets it on the injected page container along with the event's component, shows
 * it and returns a success result. It asks to run on the main thread.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.kit.subpage.GiftPickerPage;
import com.taobao.android.purchase.kit.subpage.PageContainer;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.LazyInject;
import com.taobao.tao.purchase.inject.Injector;

public class OpenGiftPickerSubscriber implements EventSubscriber {

    @ExternalInject
    public LazyInject<PageContainer> pageContainerLazy;

    public OpenGiftPickerSubscriber() {
        Injector.inject(this);
    }

    @Override
    public EventResult handleEvent(Event event) {
        // The got flag is cleared before every get() call in this handler.
        pageContainerLazy.got = false;
        ComponentEvent componentEvent = (ComponentEvent) event;
        GiftPickerPage subPageController = new GiftPickerPage(componentEvent.context);
        pageContainerLazy.get().setPage(componentEvent.context, subPageController, componentEvent.component).show();
        return new SimpleEventResult(true);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
