/*
 * Static facade over an injected video provider covering view creation, setup, closing and play
 * status; every call forwards to the provider when one is set.
 */
package com.taobao.ju.android.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.ju.android.injectproviders.IDWVideoProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class DWVideoHelper {

	/**
	 * While this is unset, view creation returns null, setup and close do nothing, and play status
	 * reads 0.
	 */
	@ExternalInject
	public static IDWVideoProvider idmVideoProvider;

	public static View createView(Context context){
		if(idmVideoProvider != null){
			return idmVideoProvider.createView(context);
		}
		return null;
	}

	public static void dwCreate(Activity activity, String yodaMapSwitch,
		Object videoView){
		if(idmVideoProvider != null){
			idmVideoProvider.dwCreate(activity, yodaMapSwitch, videoView);
		}
	}

	public static void dwClose(){
		if(idmVideoProvider != null){
			idmVideoProvider.dwClose();
		}
	}

	public static int getDWPlayStatus(){
		if(idmVideoProvider != null){
			return idmVideoProvider.getDWPlayStatus();
		}
		return 0;
	}
}
