/*
 * Facade over an injected Lua bridge provider: each method forwards to the provider when it is set
 * and otherwise does nothing or returns a default, either no fragment or the platform name "jhs".
 * The provider is one shared static field, yet createAndLoadAsync, registerBaseLibs and
 * registerLibs are instance methods, so they need a LuaBridgeFacade object even though every
 * instance reads that same provider.
 */
package com.taobao.ju.android.providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.Map;

/**
 * luabridge 转换类
 * 
 */
public class LuaBridgeFacade {

	@ExternalInject
	public static ILuaBridgeProvider mBridgeProvider;
	
	/**
	 * 分享
	 * @param act
	 * @param shareParams
	 */
	public static void share(Context act, Map<String, String> shareParams) {
		if(null != mBridgeProvider) {
			mBridgeProvider.share(act, shareParams);
		}
	}
	
	/*
	 * 未注入时默认返回jhs
	 */
	public static String luaPlatform() {
		return null != mBridgeProvider ? mBridgeProvider.luaPlatform() : "jhs";
	}
	
	/**
	 * Passes the activity to the provider for configuration; skipped without a provider.
	 */
	public static void configAct(Activity act) {
		if(null != mBridgeProvider) {
			mBridgeProvider.configAct(act);
		}
	}
	
	/**
	 * 清理缓存
	 */
	public static void clearCacheWhenExit() {
		if(null != mBridgeProvider) {
			mBridgeProvider.clearCacheWhenExit();
		}
	}

	/**
	 * Returns null without a provider, so callers must check before using the fragment; the logics
	 * varargs reach the provider as one array.
	 */
	public static Fragment createLuaViewFragment(Bundle arguments, Object... logics) {
		return null != mBridgeProvider ? mBridgeProvider.createLuaViewFragment(arguments, logics): null;
	}
	
	public void createAndLoadAsync(Context context, String contextName, String luaName, 
			String param, boolean isHideTitle, ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback callback){
		if(null != mBridgeProvider) {
			mBridgeProvider.createAndLoadAsync(context, contextName, luaName, param, isHideTitle, callback);
		}
	}

	public void registerBaseLibs(View luaView){
		if(null != mBridgeProvider) {
			mBridgeProvider.registerBaseLibs(luaView);
		}
	}

	public void registerLibs(View luaView, String libName, Object libObj){
		if(null != mBridgeProvider) {
			mBridgeProvider.registerLibs(luaView, libName, libObj);
		}
	}
}
