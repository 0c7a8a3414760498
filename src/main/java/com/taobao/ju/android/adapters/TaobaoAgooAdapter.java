/*
 * Forwards foreground and background transitions to an injected provider, skipping each call while
 * the shared static provider is unset; the adapter keeps no state, so any record of which call
 * came last lives in the provider.
 */
package com.taobao.ju.android.adapters;

import com.taobao.ju.android.injectproviders.ITaobaoAgooProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class TaobaoAgooAdapter {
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
