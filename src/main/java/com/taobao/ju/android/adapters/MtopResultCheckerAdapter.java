/*
 * Forwards result checks to an injected provider: isCartRequest returns false while it is unset,
 * and both throw methods then return normally without throwing.
 */
package com.taobao.ju.android.adapters;

import com.taobao.ju.android.injectproviders.IMtopResultCheckerProvider;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.tao.purchase.inject.ExternalInject;

public class MtopResultCheckerAdapter {
    @ExternalInject
    public static IMtopResultCheckerProvider mtopResultCheckerProvider;
    
    public static boolean isCartRequest(String api) {
        return mtopResultCheckerProvider != null ? mtopResultCheckerProvider.isCartRequest(api) : false;
    }

    /**
     * Whether a GenericException is thrown depends wholly on the provider; with no provider,
     * control simply returns, so callers must not rely on this call to stop execution.
     */
    public static void throwJuLoginCheckCodeException(String code, String info, JuException exception) throws GenericException {
        if (mtopResultCheckerProvider != null) {
            mtopResultCheckerProvider.throwJuLoginCheckCodeException(code, info, exception);
        }
    }

    public static void throwJuNotLoginException(JuException exception) throws GenericException {
        if (mtopResultCheckerProvider != null) {
            mtopResultCheckerProvider.throwJuNotLoginException(exception);
        }
    }
    
    
}
