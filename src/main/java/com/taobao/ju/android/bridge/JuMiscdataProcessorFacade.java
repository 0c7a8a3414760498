/*
 * Forwards extra miscdata processing to an externally injected IJuMiscdataProcessor, and
 * processExtra does nothing while that static field is still null.
 */
package com.taobao.ju.android.bridge;

import com.taobao.ju.android.injectproviders.IJuMiscdataProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * 跨模块调用
 * 
 */
public class JuMiscdataProcessorFacade {
    @ExternalInject
    public static IJuMiscdataProcessor processor;

    public static void processExtra(Object juDaxueFlag, Object miscdata) {
        if (processor != null) {
            processor.processExtra(juDaxueFlag, miscdata);
        }
    }
}
