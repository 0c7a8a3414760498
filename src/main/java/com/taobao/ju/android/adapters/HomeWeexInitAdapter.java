/*
 * Passes the Application to an injected provider's initWeex; while the shared static provider is
 * unset the call is silently skipped, and nothing reports that initialization did not happen.
 */
package com.taobao.ju.android.adapters;

import android.app.Application;

import com.taobao.ju.android.injectproviders.IHomeWeexInitProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class HomeWeexInitAdapter {
    @ExternalInject
    public static IHomeWeexInitProvider iHomeWeexInitProvider;
    
    public static void initWeex(Application applicationt){
    	if(iHomeWeexInitProvider!=null){
    		iHomeWeexInitProvider.initWeex(applicationt);
    	}
    }
    
}
