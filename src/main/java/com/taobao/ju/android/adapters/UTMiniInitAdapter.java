/*
 * Passes the Application to an injected provider's initForUTMini; while the shared static provider
 * is unset the call is skipped silently, and nothing is returned to report it.
 */
package com.taobao.ju.android.adapters;

import android.app.Application;

import com.taobao.ju.android.injectproviders.IUTMiniInitProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class UTMiniInitAdapter {
    @ExternalInject
    public static IUTMiniInitProvider utMiniProvider;
    
    
    public static void initForUTMini(Application applicationt){
    	if(utMiniProvider!=null){
    		utMiniProvider.initForUTMini(applicationt);
    	}
    }
    
}
