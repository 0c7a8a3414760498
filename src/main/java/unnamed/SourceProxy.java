/*
 * Passes a reported source string to the injected StringConsumer's accept, or drops it when none
 * is injected.
 */
package unnamed;

import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Source provider proxy
 */
public class SourceProxy {

    @ExternalInject public static StringConsumer provider;

    public static void reportSource(String source) {
        if(provider != null){
            provider.accept(source);
        }
    }

}
