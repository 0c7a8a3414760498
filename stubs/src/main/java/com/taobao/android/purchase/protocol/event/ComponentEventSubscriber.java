// Stand-in for the checkout kit's ComponentEventSubscriber (com.taobao.android.purchase.protocol.event.ComponentEventSubscriber):
// a handler of a component's event, run on the main thread.
package com.taobao.android.purchase.protocol.event;

import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

public abstract class ComponentEventSubscriber implements EventSubscriber<ComponentEvent> {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        return null;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
