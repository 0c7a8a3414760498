/*
 * Forwards notifyEvent to the injected EventPublisher's publish, and does nothing when none is
 * injected.
 */
package unnamed;

import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Event provider proxy
 */
public class EventBusProxy {

    @ExternalInject public static EventPublisher provider;

    public static void notifyEvent(Object topic, Object handler) {
        if(provider != null){
            provider.publish(topic, handler);
        }
    }

}
