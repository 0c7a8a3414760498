package com.taobao.ju.android.providers;

import android.content.Context;

import com.taobao.ju.android.injectproviders.IAliConfigProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Unlike most helpers, this one returns an empty string rather than null when no provider is
 * injected.
 */
public class JuTtidProvider {

	@ExternalInject
	public static IAliConfigProvider aliConfigProvider;

	public static String getUtdid(Context context){
		if(aliConfigProvider != null){
			return aliConfigProvider.getUtdid(context);
		}
		return "";
	}

	public static String getTtid(){
		if(aliConfigProvider != null){
			return aliConfigProvider.getTtid();
		}
		return "";
	}
}
