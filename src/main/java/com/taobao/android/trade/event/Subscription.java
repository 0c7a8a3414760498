/*
 * Pairs a subscriber with its filter and priority, plus an active flag that starts as true.
 */
package com.taobao.android.trade.event;

/**
 * 用来标记订阅者
 */
@SuppressWarnings("rawtypes")
final class Subscription {

    final EventSubscriber subscriber;
    
    final EventFilter filter;
    
    final int priority;
    
    /**
     * Volatile so a change made on one thread is seen by the threads delivering events.
     */
    volatile boolean active;
    
    public Subscription(int priority,EventSubscriber subscriber,EventFilter filter) {
        this.priority = priority;
        this.subscriber = subscriber;
        this.filter = filter;
        active = true;

    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Subscription) {
            Subscription otherSubscription = (Subscription)obj;
            // Equality compares subscriber identity and priority only, ignoring filter and active;
            // hashCode uses the subscriber alone, which agrees because equal subscriptions share
            // one subscriber.
            return subscriber == otherSubscription.subscriber && priority == otherSubscription.priority;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return subscriber.hashCode();
    }
    
    
}
