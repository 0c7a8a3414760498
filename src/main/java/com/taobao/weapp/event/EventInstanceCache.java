/*
 * Lazily creates and caches one shared handler instance per event type name, building it from the
 * class that EventRegistry resolves for that type.
 */
package com.taobao.weapp.event;

import com.taobao.weapp.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventInstanceCache {

    /**
     * ConcurrentHashMap rejects null keys, so a null type throws on lookup instead of returning
     * null.
     */
    private static Map<String, WeAppEvent> events = new ConcurrentHashMap<String, WeAppEvent>();

    public static WeAppEvent getEvent(String type) {
        WeAppEvent event = events.get(type);
        // On a cache miss the resolved class is built with its no-argument constructor. If no
        // class is found or creation fails, null is returned and nothing is cached, so the next
        // call tries again.
        if (event == null) {
            Class c = EventRegistry.getEvent(type);
            if (c != null) {
                try {
                    event = (WeAppEvent) c.newInstance();
                    events.put(type, event);
                } catch (Exception e) {
                    LogUtils.print("can not instance exception," + "type is " + type);
                    LogUtils.printStackTrace(e);
                }
            }
        }
        return event;
    }

    public static boolean remove(String type) {
        return events.remove(type) != null;
    }

    public static void clearAllCustom() {
        events.clear();
    }
}
