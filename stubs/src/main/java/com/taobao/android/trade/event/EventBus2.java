// Stand-in for com.taobao.android.trade.event.EventBus2: one EventBus per key (a page, a namespace, "global"), dropped by destroy.
// A page's bus goes with the page; a namespace's (a string) is the held EventCenter's bus of that name (the one its
// other callers, as `f`, post on), kept until destroyed.
package com.taobao.android.trade.event;

import java.util.Map;
import java.util.WeakHashMap;

public class EventBus2 {

    private static final Map<Object, EventBus> sBuses = new WeakHashMap<Object, EventBus>();

    public static synchronized EventBus getInstance(Object key) {
        if (key instanceof String) {
            return EventCenter.getInstance((String) key);
        }
        EventBus bus = sBuses.get(key);
        if (bus == null) {
            bus = new EventBus();
            sBuses.put(key, bus);
        }
        return bus;
    }

    public static synchronized void destroy(Object key) {
        if (key instanceof String) {
            EventCenter.destroy((String) key);
            return;
        }
        EventBus bus = sBuses.remove(key);
        if (bus != null) {
            bus.destroy();
        }
    }
}
