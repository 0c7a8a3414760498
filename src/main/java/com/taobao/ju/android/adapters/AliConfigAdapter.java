/*
 * Forwards the getUtdid and getTtid lookups to an injected provider; both fall back to an empty
 * string rather than null while the shared static provider is unset.
 */
package com.taobao.ju.android.adapters;

import android.content.Context;

import com.taobao.ju.android.injectproviders.IAliConfigProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class AliConfigAdapter {
    @ExternalInject
    public static IAliConfigProvider aliConfigProvider;
    
    public static String getUtdid(final Context context) {
        return aliConfigProvider != null ? aliConfigProvider.getUtdid(context) : "";
    }

    public static String getTtid() {
        return aliConfigProvider != null ? aliConfigProvider.getTtid() : "";
    }
}
