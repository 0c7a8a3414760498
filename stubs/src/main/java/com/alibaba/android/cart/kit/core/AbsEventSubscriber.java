// Stand-in for the cart kit's event subscriber base (com.alibaba.android.cart.kit.core.AbsEventSubscriber): the event
// bus hands it each CartEvent of its id, on the main thread; one that it does not match (matchesEvent) fails.
package com.alibaba.android.cart.kit.core;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

public abstract class AbsEventSubscriber implements EventSubscriber {

    @Override
    public EventResult handleEvent(Event event) {
        return event instanceof CartEvent && matchesEvent((CartEvent) event) ? handleEvent((CartEvent) event) : EventResult.FAILURE;
    }

    protected boolean matchesEvent(CartEvent event) {
        return true;
    }

    protected abstract EventResult handleEvent(CartEvent event);

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
