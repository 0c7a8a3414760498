/*
 * Relays start and stop to the injected StartStopCallback's onStart and onStop; without one, both
 * calls do nothing.
 */
package unnamed;

import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Lifecycle provider proxy
 */
public class LifecycleProxy {

    @ExternalInject public static StartStopCallback provider;

    public static void start() {
        if(provider != null){
            provider.onStart();
        }
    }

    public static void stop() {
        if(provider != null){
            provider.onStop();
        }
    }

}
