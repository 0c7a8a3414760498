/*
 * Passes extra data and a share object to an injected processor's processExtra; the call is
 * skipped silently while the shared static processor is unset.
 */
package com.taobao.ju.android.adapters;

import com.taobao.ju.android.injectproviders.IJuMiscdataProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

public class JuMiscdataProcessorAdapter {
    @ExternalInject
    public static IJuMiscdataProcessor processor;
    
    public static void processExtra(Object extraData, Object shareDTO) {
        if (processor != null) {
            processor.processExtra(extraData, shareDTO);
        }
    }
}
