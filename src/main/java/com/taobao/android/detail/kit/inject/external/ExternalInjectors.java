/*
 * Holds static slots for the view, hot and seckill interceptors, each marked for external
 * injection; each stays null until something outside this class assigns it.
 */
package com.taobao.android.detail.kit.inject.external;

import com.taobao.android.detail.kit.inject.definition.HotInterceptor;
import com.taobao.android.detail.kit.inject.definition.SeckillInterceptor;
import com.taobao.android.detail.kit.inject.definition.ViewInterceptor;
import com.taobao.tao.purchase.inject.ExternalInject;

public class ExternalInjectors {
    @ExternalInject
    public static ViewInterceptor viewInterceptor;

    @ExternalInject
    public static HotInterceptor hotInterceptor;

    @ExternalInject
    public static SeckillInterceptor seckillInterceptor;
}
