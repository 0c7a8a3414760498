/*
 * Base subscriber for ComponentEvents that reports every handled event to the profiler with no
 * extra key-values and asks the bus for main-thread delivery.
 */
package com.taobao.android.purchase.protocol.event;

import com.taobao.android.purchase.protocol.inject.helper.ProfileReporter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

public abstract class BaseEventSubscriber implements EventSubscriber <ComponentEvent>{
    @Override
    public EventResult handleEvent(ComponentEvent event) {
        ProfileReporter.commitEvent(event,null);
        // Subclasses that need a result must override this.
        return null;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
