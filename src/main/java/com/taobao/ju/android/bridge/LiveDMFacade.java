/*
 * Provides static pass-throughs to an injected ILiveDMProvider for registering a dispatcher,
 * initialising and pulling messages. Each call is silently skipped while iLiveDMProvider is null,
 * so callers get no error if injection has not happened yet.
 */
package com.taobao.ju.android.bridge;

import com.taobao.ju.android.injectproviders.ILiveDMProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class LiveDMFacade {
    @ExternalInject
    public static ILiveDMProvider iLiveDMProvider;

    public static void registerDispatcher() {
        if (iLiveDMProvider != null) {
            iLiveDMProvider.registerDispatcher();
        }
    }

    public static void init(String pId, Object object) {
        if (iLiveDMProvider != null) {
            iLiveDMProvider.init(pId, object);
        }
    }

    public static void pullMessages(int push_status, String pCid, int pSize) {
        if (iLiveDMProvider != null) {
            iLiveDMProvider.pullMessages(push_status, pCid, pSize);
        }
    }
}
