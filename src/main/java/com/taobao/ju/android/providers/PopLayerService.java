package com.taobao.ju.android.providers;

import android.app.Activity;
import android.app.Application;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Poplayer calls do nothing and the config queries return null while no provider is injected.
 */
public class PopLayerService {

	@ExternalInject
	public static IInteractSDKProvider mProvider;

	/**
	 * 显示poplayer
	 */
	public static void showPoplayer(Activity act,String data){
		if(mProvider != null) {
			mProvider.showPoplayer(act,data);
		}
	}
	public static void dismissPoplayer(Activity act,String data){
		if(mProvider != null)
			mProvider.dismissPoplayer(act,data);
	}
	public static void notifyPoplayerDataChange(){
		if(mProvider != null)
			mProvider.notifyPoplayerDataChange();
	}
	public static String configPoplayerSet(String data){
		if(mProvider != null)
					return mProvider.configPoplayerSet(data);
		return null;
	}
	public static String getConfigPoplayerByUuid(String data){
		if(mProvider != null)
			return mProvider.getConfigPoplayerByUuid(data);
		return null;
	}
	public static void notifyPoplayerDisplay(String data){
		if(mProvider != null)
			mProvider.notifyPoplayerDisplay(data);
	}
	public static void notifyPoplayerDismiss(String data){
		if(mProvider != null)
			mProvider.notifyPoplayerDismiss(data);
	}

	/**
	 * Returns the raw provider, which may be null. JuInitManager uses this as the check for
	 * whether the SDK is present.
	 */
	public static IInteractSDKProvider getProcessor() {
		return mProvider;
	}

	public static IInteractSDKProvider.BaseInteractSDKBinder getBinder(){
		if(mProvider != null)
			return mProvider.getBinder();
		return null;
	}

	public static void initInteractSDKBinder(Application app){
		if(mProvider !=null)
			mProvider.initInteractSDKBinder(app);
	}

	public static void destroyInteractSDKBinder(Application app){
		if(mProvider !=null)
			mProvider.destroyInteractSDKBinder(app);
	}
}
