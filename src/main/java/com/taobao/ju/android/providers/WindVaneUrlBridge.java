/*
 * Routes URLs for an activity to an injected processor; both process methods return false without
 * one.
 */
package com.taobao.ju.android.providers;

import android.app.Activity;

import com.taobao.ju.android.injectproviders.IJuWindVaneUrlProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * windvane schema处理
 */
public class WindVaneUrlBridge {

    @ExternalInject
    public static IJuWindVaneUrlProcessor processor;

    /**
     * 根据 schema进行处理
     */
    public static boolean process(Activity activity, String url) {
        return null != processor ? processor.process(activity, url) : false;
    }

    /**
     * 是否一元购的schama
     */
    public static boolean processYiyuan(Activity activity, String url) {
        return null != processor ? processor.processYiyuan(activity, url) : false;
    }

    /**
     * 直接取出来用
     */
    public static IJuWindVaneUrlProcessor getProcessor() {
        // Unlike the other methods, this returns the raw field, which may be null, so callers must
        // check it themselves.
        return processor;
    }
}
