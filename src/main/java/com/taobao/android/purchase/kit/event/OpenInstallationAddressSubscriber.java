/*
 * Opens the installation-address page for a component event. The page is created from the event's
 * context, then set on the injected page container with the event's component and shown, and a
 * success result is returned. getThreadMode requests the main thread, where Android view work such
 * as show() must run.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.kit.subpage.InstallationAddressPage;
import com.taobao.android.purchase.kit.subpage.PageContainer;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.LazyInject;
import com.taobao.tao.purchase.inject.Injector;

public class OpenInstallationAddressSubscriber implements EventSubscriber {

    @ExternalInject
    public LazyInject<PageContainer> pageContainerLazy;


    public OpenInstallationAddressSubscriber() {
        Injector.inject(this);
    }

    @Override
    public EventResult handleEvent(Event event) {
        pageContainerLazy.got = false;
        // The cast assumes a ComponentEvent; any other event throws a ClassCastException.
        ComponentEvent componentEvent = (ComponentEvent) event;
        InstallationAddressPage subPageController = new InstallationAddressPage(componentEvent.context);
        pageContainerLazy.get().setPage(componentEvent.context, subPageController, componentEvent.component).show();
        return new SimpleEventResult(true);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
