/*
 * Forwards postEvent to the injected PairApplier's apply with the same two arguments, and does
 * nothing when none is injected.
 */
package unnamed;

import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Event provider proxy
 */
public class EventProxy {

    @ExternalInject public static PairApplier provider;

    public static void postEvent(Object topic, Object handler) {
        if(provider != null){
            provider.apply(topic, handler);
        }
    }

}
