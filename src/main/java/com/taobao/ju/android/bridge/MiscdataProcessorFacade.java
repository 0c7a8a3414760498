/*
 * Passes miscdata processing on to an injected IMiscdataProcessor, and does nothing at all while
 * that static processor field is still null.
 */
package com.taobao.ju.android.bridge;

import com.taobao.ju.android.injectproviders.IMiscdataProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * 跨模块调用
 * 
 */
public class MiscdataProcessorFacade {
    @ExternalInject
    public static IMiscdataProcessor processor;

    public static void process(Object juDaxueFlag, Object miscdata) {
        if (processor != null) {
            processor.process(juDaxueFlag, miscdata);
        }
    }
}
