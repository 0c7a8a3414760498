/*
 * Application subclass that, at process start, passes itself to a.init and registers ImageProvider
 * with ExternalInjector, right after the framework's own onCreate.
 */
package com.taobao.ju.android.order;

import android.app.Application;

import com.alibaba.mtl.appmonitor.a;
import com.taobao.android.trade.provider.ImageProvider;
import com.taobao.tao.purchase.inject.ExternalInjector;

/**
 * use the class to inject some services
 */
public class OrderApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        a.init(this);
        ExternalInjector.inject(ImageProvider.class);
    }
}
