/*
 * Forwards popup setup, teardown, height queries and show-listener registration to an injected
 * provider in a shared static field. Void calls are skipped while it is unset, and getPopupHeight
 * then returns 0.
 */
package com.taobao.ju.android.adapters;

import android.app.Activity;

import com.taobao.ju.android.injectproviders.IWeitaoFollowProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.Map;

public class WeitaoFollowAdapter {
    @ExternalInject
    public static IWeitaoFollowProvider weitaoProvider;
    
    public static void initWeitao(Activity act,long startTime,int entryType,String text,Map<String,Object> map){
        if (weitaoProvider != null) {
            weitaoProvider.initWeitao(act,startTime,entryType,text,map);
        }
    }

    public static void initHomeWeitao(Activity activity){
        if (weitaoProvider != null) {
            weitaoProvider.initHomeWeitao(activity);
        }
    }

    public static void onDestroy(Activity activity){
        if (weitaoProvider != null) {
            weitaoProvider.onDestroy(activity);
        }
    }

	public static int getPopupHeight(Activity activity){
        return weitaoProvider != null ? weitaoProvider.getPopupHeight(activity) : 0;
    }

	/**
	 * Adding and removing go straight to the provider with the activity alongside the listener;
	 * the adapter keeps no list, so a listener added while no provider is set is not registered
	 * later when one appears.
	 */
	public static void addIWeitaoShow(Activity activity,IWeitaoFollowProvider.IWeitaoShow iWeitaoShow){
        if (weitaoProvider != null) {
            weitaoProvider.addIWeitaoShow(activity,iWeitaoShow);
        }
    }

	public static void removeIWeitaoShow(Activity activity,IWeitaoFollowProvider.IWeitaoShow iWeitaoShow){
        if (weitaoProvider != null) {
            weitaoProvider.removeIWeitaoShow(activity,iWeitaoShow);
        }
    }
    
}
