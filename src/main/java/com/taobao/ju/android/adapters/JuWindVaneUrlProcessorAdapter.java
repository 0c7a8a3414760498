/*
 * Asks an injected processor whether it handles a URL through process or processYiyuan; both
 * return false while the shared static processor is unset, so a false result does not show whether
 * a processor exists.
 */
package com.taobao.ju.android.adapters;

import android.app.Activity;

import com.taobao.ju.android.injectproviders.IJuWindVaneUrlProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

public class JuWindVaneUrlProcessorAdapter {
    @ExternalInject
    public static IJuWindVaneUrlProcessor processor;
    
    public static boolean process(Activity context, String url) {
        return processor != null ? processor.process(context, url) : false;
    }

    public static boolean processYiyuan(Activity jhsDetailWebViewActivity, String string) {
        return processor != null ? processor.processYiyuan(jhsDetailWebViewActivity, string) : false;
    }
}
