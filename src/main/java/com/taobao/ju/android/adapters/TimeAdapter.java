/*
 * Reads server time from an injected provider, returning 0 while the shared static provider is
 * unset.
 */
package com.taobao.ju.android.adapters;

import com.taobao.ju.android.injectproviders.ITimeProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class TimeAdapter {
    @ExternalInject
    public static ITimeProvider iTimeProvider;
    
    public static long getNowServerTime(){
    	return iTimeProvider!=null ? iTimeProvider.getNowServerTime() : 0;
    }
    
}
