/*
 * Maps event type names to WeAppEvent classes through the shared register helper, with the
 * built-in WeAppEventType values also handed to lookups. It keeps EventInstanceCache in step when
 * entries are removed, so cached handlers do not outlive their registration.
 */
package com.taobao.weapp.event;

import com.taobao.weapp.register.WeAppRegisterManager;

import java.util.HashMap;
import java.util.Map;

public class EventRegistry extends WeAppRegisterManager {

    protected static Map<String, Class<? extends WeAppEvent>> registry = new HashMap<String, Class<? extends WeAppEvent>>();

    public static boolean register(String type, Class<? extends WeAppEvent> eventClazz) {
        // Entries are filed under the category "event" in this class's own map.
        return register("event", registry, type, eventClazz, null);
    }

    /**
     * 查询事件
     *
     * @param type 事件类型
     */
    public static Class<? extends WeAppEvent> getEvent(String type) {
        // The custom map and every WeAppEventType constant are passed to the shared helper, which
        // decides how the two are combined.
        return get(registry, type, WeAppEventType.values());
    }

    public static boolean unRegister(String type) {
        boolean b = false;
        // The cached instance is evicted together with the class, so the next getEvent builds a
        // fresh instance from whatever the registry then resolves.
        if (registry.containsKey(type)) {
            registry.remove(type);
            EventInstanceCache.remove(type);
            b = true;
        }
        return b;
    }

    public static void clearAllCustom() {
        // The whole instance cache is cleared as well, including instances of built-in types,
        // which are rebuilt on demand.
        clearAllCustom(registry);
        EventInstanceCache.clearAllCustom();
    }
}
