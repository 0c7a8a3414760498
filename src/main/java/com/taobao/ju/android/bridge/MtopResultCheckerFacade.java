/*
 * Lets this module ask an injected IMtopResultCheckerProvider to classify cart requests and to
 * raise login-related exceptions.
 */
package com.taobao.ju.android.bridge;

import com.taobao.ju.android.injectproviders.IMtopResultCheckerProvider;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * 跨模块调用
 * 
 */
public class MtopResultCheckerFacade {
    @ExternalInject
    public static IMtopResultCheckerProvider mtopResultCheckerProvider;

    /**
     * Without a provider, every API is treated as not being a cart request.
     */
    public static boolean isCartRequest(String apiString) {
        if (mtopResultCheckerProvider != null) {
            return mtopResultCheckerProvider.isCartRequest(apiString);
        }
        return false;
    }

    /**
     * The throw methods throw only if the provider does. With no provider injected they return
     * normally, so callers must not rely on control stopping here.
     */
    public static void throwJuLoginCheckCodeException(String checkCodeVal, String apiStr, JuException ex)
            throws GenericException {
        if (mtopResultCheckerProvider != null) {
            mtopResultCheckerProvider.throwJuLoginCheckCodeException(checkCodeVal, apiStr, ex);
        }
    }

    public static void throwJuNotLoginException(JuException ex) throws GenericException {
        if (mtopResultCheckerProvider != null) {
            mtopResultCheckerProvider.throwJuNotLoginException(ex);
        }
    }
}
