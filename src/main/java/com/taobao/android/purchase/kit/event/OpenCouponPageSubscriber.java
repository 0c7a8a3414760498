/*
 * Handles a component event by building a coupon page with the event's context. The page goes,
 * together with the event's component, to the injected page container, which then shows it. It
 * runs on the main thread and returns a success result.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.kit.subpage.CouponPage;
import com.taobao.android.purchase.kit.subpage.PageContainer;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.LazyInject;
import com.taobao.tao.purchase.inject.Injector;

public class OpenCouponPageSubscriber implements EventSubscriber {

    @ExternalInject
    public LazyInject<PageContainer> pageContainerLazy;

    public OpenCouponPageSubscriber() {
        Injector.inject(this);
    }

    @Override
    public EventResult handleEvent(Event event) {
        // Cleared on every event, before the container is fetched with get() below.
        pageContainerLazy.got = false;
        // Any other event type fails this cast with a ClassCastException.
        ComponentEvent componentEvent = (ComponentEvent) event;
        CouponPage couponPage = new CouponPage(componentEvent.context);
        pageContainerLazy.get().setPage(componentEvent.context, couponPage, componentEvent.component).show();
        return new SimpleEventResult(true);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
