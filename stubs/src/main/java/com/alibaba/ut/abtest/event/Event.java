// Stand-in for the UT A/B SDK's event (com.alibaba.ut.abtest.event): its type and value.
package com.alibaba.ut.abtest.event;

public class Event<T> {
    private final int eventType;
    private final T eventValue;

    public Event(int eventType, T eventValue) {
        this.eventType = eventType;
        this.eventValue = eventValue;
    }

    public int getEventType() {
        return eventType;
    }

    public T getEventValue() {
        return eventValue;
    }
}
