/*
 * Forwards profile-page actions, such as seller setup, the unread-message badge and count, the
 * push alias, the settings screen and button and the action bar choice, to an injected provider.
 * Every method checks the provider first; the void methods then do nothing, and the getters fall
 * back to 0 or false.
 */
package com.taobao.ju.android.providers;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.injectproviders.IMyProfileListener;
import com.taobao.ju.android.injectproviders.IMyProfileProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * 我的聚划算外链 类
 * 
 */
public class MyProfileBridge {

	@ExternalInject
	public static IMyProfileProvider myProfileProvider;

	/**
	 * 商家事务
	 */
	public static void init(Activity activity, IMyProfileListener listener) {
		// init delegates to the provider's initSellerBusiness with the same activity and listener.
		if(null != myProfileProvider) {
			myProfileProvider.initSellerBusiness(activity, listener);
		}
	}
	
	/**
	 * 处理未读信息点
	 */
	public static void updateUnreadMsg(Object vProfileLayout, ImageView iconMsgView, IMyProfileListener listener) {
		if(null != myProfileProvider) {
			myProfileProvider.updateUnreadMsg(vProfileLayout, iconMsgView, listener);
		}
	}
	
	public static int getMsgRequestType() {
		// Returns 0 when no provider is injected.
		return null != myProfileProvider ? myProfileProvider.getMsgRequestType() : 0;
	}
	
	/**
	 * 获取未读消息数量
	 */
	public static void getUnreadMsgCount(Activity act, String type, Object callBack) {
		if(null != myProfileProvider) {
			myProfileProvider.getUnreadMsgCount(act, type, callBack);
		}
	}
	
	public static void setAgooAlias(String alias) {
		if(null != myProfileProvider) {
			myProfileProvider.setAgooAlias(alias);
		}
	}
	
    public static void goToSettingActivity(Activity from, Object data) {
    	if(null != myProfileProvider) {
			myProfileProvider.goToSettingActivity(from, data);
		}
    }
    
    public static void dealWithSettingButton(TextView sidebarBtnSetting) {
    	if(null != myProfileProvider) {
			myProfileProvider.dealWithSettingButton(sidebarBtnSetting);
		}
    }

	public static boolean needToShowActionbar(){
		// Without a provider this returns false.
		return null != myProfileProvider ? myProfileProvider.needToShowActionbar() : false;
	}
}
