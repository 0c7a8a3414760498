/*
 * Keeps a process-wide map from names to EventBus instances, creating a bus the first time a name
 * is asked for and destroying and removing it on destroy. Callers may key a bus by an object
 * instead, whose name is its simple class name followed by its hash code, so post and destroy with
 * the same object reach the same bus. broadcast sends an event to every bus in the map.
 */
package com.taobao.android.trade.event;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Event Center 有利于组件内部订阅者与事件通知
 *
 */
public class EventCenter {

    private static ConcurrentHashMap<String,EventBus> instances = new ConcurrentHashMap<String,EventBus>();

    public EventCenter() {

    }

    /**
     * Returns null for a null or empty name. putIfAbsent settles races on a new name: if another
     * thread stored a bus first, that bus is returned and the one created here is dropped.
     */
    public static EventBus getInstance(String name) {
        EventBus eventBus = null;
        if(TextUtils.isEmpty(name)) {
            eventBus = null;
        }else {
            if(instances.containsKey(name)) {
                eventBus = instances.get(name);
            }else {
                EventBus created = new EventBus();
                eventBus = instances.putIfAbsent(name, created);
                if(eventBus == null) {
                    eventBus = created;
                }
            }
        }

        return eventBus;
    }

    public static EventBus getInstance(Object instance) {
        EventBus eventBus = null;
        if(instance == null) {
            eventBus = null;
        }else {
            // Example: class Foo with hash code 42 gives Foo42; class A1 with hash 23 and class A
            // with hash 123 both give A123 and so share one bus.
            String name = instance.getClass().getSimpleName() + instance.hashCode();
            eventBus = getInstance(name);
        }

        return eventBus;
    }

    /**
     * 移除在该event 的所有订阅
     * @param name
     */
    public static void destroy(String name) {
        if(TextUtils.isEmpty(name)) {
            return;
        }
        
        // The bus is destroyed before its entry is removed; a name without an entry is ignored.
        if(instances.containsKey(name)) {
            EventBus eventBus = instances.get(name);
            eventBus.destroy();
            instances.remove(name);
        }
    }

    /**
     * Unregisters all event handlers that where registered for any events. This
     * should be called when an Object is no longer used or visible for event
     * handlers.
     */
    public static void destroy(Object instance) {
        if(instance == null) {
            return;
        }

        String name = instance.getClass().getSimpleName()+instance.hashCode();
        destroy(name);
    }

    /**
     * 发送消息给该event center
     * @param instance
     * @param event
     */
    public static void post(Object instance,Event event) {
        post(instance, event, null);
    }

    public static void post(Object instance, Event event, EventCallback callback) {
        // Creates the bus for this object if none exists; it is null only for a null instance, and
        // then the event is dropped.
        EventBus eventBus = getInstance(instance);
        if(eventBus != null) {
            eventBus.postEvent(event, callback);
        }

    }

    /**
     * 广播消息给各个event 实例
     * @param event
     */
    public static void broadcast(Event event) {
        // Uses the overload without a callback; buses added or removed while the loop runs may or
        // may not be reached.
        for(EventBus bus : instances.values()) {
            bus.postEvent(event);
        }
    }



}
