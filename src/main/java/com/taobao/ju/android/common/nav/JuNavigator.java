/*
 * Routes app navigation through an injected navigation provider, applying an A/B bucket lookup and
 * registered URL plugins before a string URI is opened. Each from call creates a new instance,
 * injects the provider and hands it the context. The builder methods then pass extras, flags, a
 * request code or a category to that provider and return this for chaining. The plugin set is
 * static and shared by all instances. Without a provider, toUri returns false, toPendingUri
 * returns null, the builders only return this, and toDetail returns true.
 */
package com.taobao.ju.android.common.nav;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import anet.channel.util.HttpUrl;

import com.taobao.ju.android.common.nav.context.NavContext;
import com.taobao.ju.android.common.nav.plugin.NavPlugin;
import com.taobao.ju.android.common.nav.plugin.NavUrlPlugin;
import com.taobao.ju.android.injectproviders.INavProvider;
import com.taobao.ju.android.providers.ABTestBridge;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * 聚划算导购
 * 
 */
public class JuNavigator {
	
	public static final String TAG = "JuNav";
	
	/**
	 * A HashSet keeps no order, so plugins run in no defined sequence, and registering the same
	 * plugin twice leaves one entry.
	 */
	private static Set<NavPlugin> plugins = new HashSet<NavPlugin>();
	
	/**
	 * 通过注入获取导购
	 */
	@ExternalInject
	public ProviderHolder<INavProvider> mNavProvider;
	
	public INavProvider getNavProvider() {
		// Null when injection left no holder or when the holder yields no provider.
		return mNavProvider != null && mNavProvider.get() != null ?mNavProvider.get() : null;
	}

	public static void registerPlugin(NavPlugin plugin){
		plugins.add(plugin);
	}
	
	/**
	 * 新建一个导购帮助类
	 * 
	 * @param context
	 *            上下文
	 * @return 导购帮助类
	 */
	public static JuNavigator from(Context context) {
		return new JuNavigator(context);
	}
	
	/**
	 * 导购帮助类
	 * @param context 上下文
	 */
	private JuNavigator(Context context){
		// Injection must run before the provider is used so that setContext can reach it; the
		// context is stored by the provider, not by this object.
		InjectHelper.inject(this);
		if(getNavProvider() != null){
			getNavProvider().setContext(context);
		}
	}
	
	public boolean toUri(String uri){
		
		// The A/B bucket may substitute another URI for this one; an empty answer keeps the
		// original.
		String url = ABTestBridge.getBucket(uri);
		if(TextUtils.isEmpty(url)){
			url = uri;
		}
		
		//用户自定义导购插件
		if(plugins.size() > 0){
			NavContext request = new NavContext();
			request.uri = url;
			try {
				// Every URL plugin sees the same NavContext, which holds the URI after the A/B
				// step and not the previous plugin's output, and the last non-empty result wins.
				// An exception from one plugin ends the loop, so later plugins are skipped and
				// earlier results are kept.
				for (NavPlugin plugin : plugins) {
					if(plugin instanceof NavUrlPlugin){
						String result = ((NavUrlPlugin) plugin).excute(request);
						if(!TextUtils.isEmpty(result)){
							url = result;
						}
					}
				}
			} catch (Exception e) {
				Logger.e(TAG, e);
			}
		}
		
		boolean result = false;
		if(getNavProvider() != null){
			// When neither A/B nor a plugin changed the URI, a URL that parses with an empty host
			// is refused with false. A URL that HttpUrl cannot parse at all (null) still goes to
			// the provider.
			if(TextUtils.equals(url, uri)){
				HttpUrl amdcUri = HttpUrl.parse(uri);
				if(amdcUri != null && TextUtils.isEmpty(amdcUri.host())){
					result = false;
				}else{
					result = getNavProvider().toUri(url);
				}
			}else{//走了AB或插件替换
				// A rewritten URL skips the host check and goes straight to the provider.
				result = getNavProvider().toUri(url);
			}
		}
		return result;
	}

	public boolean toUri(Uri uri){
		if(getNavProvider() != null){
			return getNavProvider().toUri(uri);
		}else{
			return false;
		}
	}
	
	/**
	 * 导购跳转携带的参数
	 * 
	 * @param args
	 *            参数
	 * @return 导购帮助类
	 */
	public JuNavigator withExtras(Bundle args) {
		if(getNavProvider() != null){
			getNavProvider().withExtras(args);
		}
		return this;
	}

	/**
	 * 导购跳转携带的flag
	 * 
	 * @param flags
	 *            标记位
	 * @return 导购帮助类
	 */
	public JuNavigator withFlags(int flags) {
		if(getNavProvider() != null){
			getNavProvider().withFlags(flags);
		}
		return this;
	}

	/**
	 * 导购跳转是否返回结果
	 */
	public JuNavigator forResult(int activityRequestCode) {
		if(getNavProvider() != null){
			getNavProvider().forResult(activityRequestCode);
		}
		return this;
	}

	/**
	 * 导购跳转携带的标记
	 */
	public JuNavigator withCategory(String category) {
		if(getNavProvider() != null){
			getNavProvider().withCategory(category);
		}
		return this;
	}

	/**
	 * 创建PendingIntent
	 * 
	 * @param uri
	 *            url
	 * @param requestCode
	 *            请求码
	 * @param flag
	 *            标志位
	 */
	public PendingIntent toPendingUri(Uri uri, int requestCode, int flag) {
		if(getNavProvider() != null){
			return getNavProvider().toPendingUri(uri, requestCode, flag);
		}else{
			return null;
		}
	}
	
	/**
	 * 详情跳转
	 * 
	 * @param uri 跳转地址
	 * @param args bundle中包含详情所需的参数
	 * @return 无导购提供者时返回true
	 */
	public boolean toDetail(String uri, Bundle args){
		if(getNavProvider() != null){
			return getNavProvider().toDetail(uri, args);
		}else{
			return true;
		}
	}
	
}
