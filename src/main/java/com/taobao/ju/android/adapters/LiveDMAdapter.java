/*
 * Forwards dispatcher registration, initialization and message pulls to an injected provider in a
 * shared static field; each call is skipped silently while it is unset.
 */
package com.taobao.ju.android.adapters;

import com.taobao.ju.android.injectproviders.ILiveDMProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class LiveDMAdapter {
    @ExternalInject
    public static ILiveDMProvider iLiveDMProvider;
    
    public static void registerDispatcher(){
    	if(iLiveDMProvider!=null){
    		iLiveDMProvider.registerDispatcher();
    	}
    }
    
    public static void init(String extraData, Object shareDTO) {
        if (iLiveDMProvider != null) {
            iLiveDMProvider.init(extraData, shareDTO);
        }
    }

    /**
     * The three arguments reach the provider unchanged; the adapter checks no ranges.
     */
    public static void pullMessages(int maxRequest, String bizCode,int windowSize) {
        if (iLiveDMProvider != null) {
            iLiveDMProvider.pullMessages(maxRequest, bizCode,windowSize);
        }
    }
}
