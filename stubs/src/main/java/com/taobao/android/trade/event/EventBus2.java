// Stand-in for com.taobao.android.trade.event.EventBus2: one EventBus per key (a page, a namespace, "global"), dropped by destroy.
// A page's bus goes with the page; a namespace's (a string, equal but not the same object at each lookup) stays until destroyed.
package com.taobao.android.trade.event;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class EventBus2 {

    private static final Map<Object, EventBus> sBuses = new WeakHashMap<Object, EventBus>();
    private static final Map<String, EventBus> sNamedBuses = new HashMap<String, EventBus>();

    public static synchronized EventBus getInstance(Object key) {
        EventBus bus = key instanceof String ? sNamedBuses.get(key) : sBuses.get(key);
        if (bus == null) {
            bus = new EventBus();
            if (key instanceof String) {
                sNamedBuses.put((String) key, bus);
            } else {
                sBuses.put(key, bus);
            }
        }
        return bus;
    }

    public static synchronized void destroy(Object key) {
        EventBus bus = key instanceof String ? sNamedBuses.remove(key) : sBuses.remove(key);
        if (bus != null) {
            bus.destroy();
        }
    }
}
