/*
 * Hands out the Application from an injected provider, or null while the shared static provider
 * field is unset, so callers must handle a null Application.
 */
package com.taobao.ju.android.adapters;

import android.app.Application;

import com.taobao.ju.android.injectproviders.IAliApplicationProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class AliApplicationAdapter {
    @ExternalInject
    public static IAliApplicationProvider aliApplicationProvider;
    
    public static Application getApplication() {
        return aliApplicationProvider != null ? aliApplicationProvider.getApplication() : null;
    }
}
