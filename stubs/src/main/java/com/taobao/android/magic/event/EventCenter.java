// Stand-in for the magic event library's event center (outside code that can't be had). bindEventSource hands each
// @BindEvent field of a @ScanEvent class (and its @ScanEvent superclasses) to the binder under its event name;
// publish informs the subscribers of the event's tag. Nothing in this app subscribes, so a published event reaches
// no one.
package com.taobao.android.magic.event;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventCenter {

    private static final Map<String, List<Subscriber<Event>>> SUBSCRIBERS = new HashMap<String, List<Subscriber<Event>>>();

    public static void bindEventSource(Object holder, EventBinder binder) {
        for (Class<?> c = holder.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (!c.isAnnotationPresent(ScanEvent.class)) {
                continue;
            }
            for (Field field : c.getDeclaredFields()) {
                BindEvent bind = field.getAnnotation(BindEvent.class);
                if (bind == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object source = field.get(holder);
                    if (source != null) {
                        binder.bind(bind.value(), source);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static void publish(Event event) {
        List<Subscriber<Event>> subscribers;
        synchronized (SUBSCRIBERS) {
            List<Subscriber<Event>> list = SUBSCRIBERS.get(event.getTag());
            subscribers = list == null ? null : new ArrayList<Subscriber<Event>>(list);
        }
        if (subscribers != null) {
            for (Subscriber<Event> subscriber : subscribers) {
                subscriber.inform(event);
            }
        }
    }
}
