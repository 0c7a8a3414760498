/*
 * Asks an injected processor to handle a URL through processYiyuan or processAliPay; both return
 * false while the shared static processor is unset.
 */
package com.taobao.ju.android.adapters;

import android.app.Activity;

import com.taobao.ju.android.injectproviders.IInterceptWVURLUrlProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

public class JuInterceptWVURLProcessorAdapter {
    @ExternalInject
    public static IInterceptWVURLUrlProcessor processor;
    
    public static boolean processYiyuan(Activity context, String url) {
        return processor != null ? processor.processYiyuan(context, url) : false;
    }

    public static boolean processAliPay(Activity context, String url) {
        return processor != null ? processor.processAliPay(context, url) : false;
    }
}
