/*
 * Starts Weex setup by handing the Application to an injected provider; with no provider set,
 * initWeex does nothing.
 */
package com.taobao.ju.android.providers;

import android.app.Application;

import com.taobao.ju.android.injectproviders.IHomeWeexInitProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class WeexInitBridge {
    @ExternalInject
    public static IHomeWeexInitProvider iHomeWeexInitProvider;


    public static void initWeex(Application app){
        if (null != iHomeWeexInitProvider) {
            iHomeWeexInitProvider.initWeex(app);
        }
    }
}
