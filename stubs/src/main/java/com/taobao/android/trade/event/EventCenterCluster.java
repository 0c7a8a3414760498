// Stand-in for the trade event library's bus registry: one EventBus a key (a namespace, a page), kept by EventBus2.
package com.taobao.android.trade.event;

public class EventCenterCluster {

    public static EventBus getInstance(Object key) {
        return EventBus2.getInstance(key);
    }

    public static void destroy(Object key) {
        EventBus2.destroy(key);
    }
}
