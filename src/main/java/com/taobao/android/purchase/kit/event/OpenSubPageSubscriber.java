/*
 * Opens the installment page for a component event. Unlike the coupon, gift, ship-date and
 * installation-address subscribers, this one also passes the component to the page's constructor,
 * not only through setPage. The injected container then shows the page, and a success result is
 * returned. Handling runs on the main thread.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.kit.subpage.InstallmentPage;
import com.taobao.android.purchase.kit.subpage.PageContainer;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.LazyInject;
import com.taobao.tao.purchase.inject.Injector;

public class OpenSubPageSubscriber implements EventSubscriber {

    @ExternalInject
    public LazyInject<PageContainer> pageContainerLazy;

    public OpenSubPageSubscriber() {
        Injector.inject(this);
    }


    @Override
    public EventResult handleEvent(Event event) {
        // Cleared on each event, before get() fetches the container.
        pageContainerLazy.got = false;
        ComponentEvent componentEvent = (ComponentEvent) event;
        InstallmentPage installmentPage = new InstallmentPage(componentEvent.context, componentEvent.component);
        pageContainerLazy.get().setPage(componentEvent.context, installmentPage, componentEvent.component).show();
        return new SimpleEventResult(true);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
