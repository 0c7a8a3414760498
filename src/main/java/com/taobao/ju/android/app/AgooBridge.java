package com.taobao.ju.android.app;

import com.taobao.ju.android.injectproviders.ITaobaoAgooProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Passes foreground and background changes to the injected provider. Both calls are ignored until
 * one is injected.
 */
public class AgooBridge {
    @ExternalInject
    public static ITaobaoAgooProvider taobaoAgooProvider;
    public static void enterForeground() {
        if (taobaoAgooProvider != null) {
            taobaoAgooProvider.enterForeground();
        }
    }

    public static void enterBackgroud() {
        if (taobaoAgooProvider != null) {
            taobaoAgooProvider.enterBackgroud();
        }
    }
}
