/*
 * Passes extra data and a share object to an injected processor's process method, skipping the
 * call silently while the shared static processor is unset.
 */
package com.taobao.ju.android.adapters;

import com.taobao.ju.android.injectproviders.IMiscdataProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

public class MiscdataProcessorAdapter {
    @ExternalInject
    public static IMiscdataProcessor processor;
    
    public static void process(Object extraData, Object shareDTO) {
        if (processor != null) {
            processor.process(extraData, shareDTO);
        }
    }
}
