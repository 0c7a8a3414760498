/*
 * Pairs a subscriber object with one of its subscriber methods and a priority, with a volatile
 * flag, set true on creation, marking it active.
 */
package com.taobao.tao.amp.eventbus;

final class Subscription {
	final Object subscriber;
    final SubscriberMethod subscriberMethod;
    volatile boolean active;

    Subscription(Object subscriber, SubscriberMethod subscriberMethod, int priority) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.priority = priority;
        active = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription otherSubscription = (Subscription) other;
            // Subscriber is compared by identity, not equals; priority and active play no part.
            return subscriber == otherSubscription.subscriber
                    && subscriberMethod.equals(otherSubscription.subscriberMethod);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return subscriber.hashCode() + subscriberMethod.methodKey.hashCode();
    }
	final  int priority;
}
