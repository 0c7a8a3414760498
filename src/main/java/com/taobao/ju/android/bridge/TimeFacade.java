/*
 * Returns the server time from an injected ITimeProvider, or 0 when none is injected, so 0 means
 * no time source is available.
 */
package com.taobao.ju.android.bridge;

import com.taobao.ju.android.injectproviders.ITimeProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class TimeFacade {
    @ExternalInject
    public static ITimeProvider iTimeProvider;
    public static long getNowServerTime() {
        if (iTimeProvider != null) {
            return iTimeProvider.getNowServerTime();
        }
        return 0;
    }
}
