/*
 * Base subscriber for PurchaseEvent. The default handleEvent only reports the event to
 * ProfilerFacade, with no params, and then returns null.
 */
package com.taobao.android.purchase.protocol.event;

import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

/**
 * Desc: 事件订阅基类，订阅者处理事件时会触发profile事件，打点收集数据
 */
public abstract class PurchaseEventSubscriber implements EventSubscriber<PurchaseEvent> {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        ProfilerFacade.commitEvent(event, null);
        return null;
    }

    /**
     * Subscribers run on the main thread unless a subclass overrides this method.
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
