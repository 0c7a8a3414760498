package com.taobao.ju.android.providers;

import android.app.Application;

import com.taobao.ju.android.injectproviders.IAliApplicationProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * getApplication returns null until the provider is injected. JuInitManager passes the result
 * straight into the SDKs it sets up.
 */
public class AppHolder {

	@ExternalInject
	public static IAliApplicationProvider aliApplicationProvider;

	public static Application getApplication(){
		if(aliApplicationProvider != null){
			return aliApplicationProvider.getApplication();
		}
		return null;
	}
}
