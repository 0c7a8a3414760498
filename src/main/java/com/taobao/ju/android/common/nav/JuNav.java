/*
 * JuNav forwards page navigation to an injected INavProvider; each call to from builds a fresh
 * instance, injects the provider and hands it the Context. String URLs may be replaced by an
 * A/B-test bucket URL and then by registered URL plugins before the provider opens them. The
 * builder methods configure the provider and return this, so they are chained before toUri.
 * Without a provider, calls do nothing and return false or null, or true for toDetail.
 */
package com.taobao.ju.android.common.nav;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.providers.ABTestBridge;
import com.taobao.ju.android.common.nav.context.NavContext;
import com.taobao.ju.android.common.nav.plugin.NavPlugin;
import com.taobao.ju.android.common.nav.plugin.NavUrlPlugin;
import com.taobao.ju.android.injectproviders.INavProvider;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

import java.util.HashSet;
import java.util.Set;

/**
 * 通用页面导航器
 */
public class JuNav {
    public static final String TAG = "JuNav";

    /**
     * Static, so plugins registered once apply to every JuNav instance; HashSet gives no defined
     * iteration order.
     */
    private static Set<NavPlugin> plugins = new HashSet<NavPlugin>();

    @ExternalInject
    public Lazy<INavProvider> mNavProvider;

    private JuNav(Context context){
    	InjectEngine.inject(this);
    	// The provider gets the Context here, before any builder call or navigation reaches it.
    	if (getNavProvider() != null) {
    	    getNavProvider().setContext(context);
        }
    }
    
    public INavProvider getNavProvider(){
    	// Returns null when injection left the Lazy unset or it yields nothing; every caller
    	// checks this on each use.
    	if (mNavProvider != null && mNavProvider.get() != null) {
			return mNavProvider.get();
		}
    	return null;
    }

    public static void registerPlugin(NavPlugin plugin){
        plugins.add(plugin);
    }

    /**
     * 使用给定的Context创建一个JuNav对象。
     *
     * @param context 用于发起跳转的Context。
     * @return 一个供发起跳转时使用的JuNav对象。
     */
    public static JuNav from(Context context) {
        return new JuNav(context);
    }

    public boolean toUri(String url){
        // The bucket result replaces the URL only when it is non-empty.
        String newUrl = ABTestBridge.getBucket(url);
        if(!TextUtils.isEmpty(newUrl)){
            url = newUrl;
        }
        if(plugins.size()>0){
            NavContext context = new NavContext();
            context.uri = url;
            try{
                // context.uri keeps the pre-plugin URL, so every plugin sees the same input and
                // the last non-empty result in iteration order wins.
                for(NavPlugin plugin: plugins){
                    if(plugin instanceof NavUrlPlugin){
                        String uri = ((NavUrlPlugin) plugin).excute(context);
                        if(!TextUtils.isEmpty(uri)){
                            url = uri;
                        }
                    }
                }
            }catch (Exception e){
                // An exception stops the remaining plugins, but any URL already chosen is kept and
                // navigation still proceeds.
                JuLog.e(TAG,e);
            }
        }
        return getNavProvider() != null ? getNavProvider().toUri(url) : false;
    }

    public boolean toUri(Uri url) {
        // Unlike the String overload, this skips bucket lookup and plugins.
        return getNavProvider() != null ? getNavProvider().toUri(url) : false;
    }

    /**
     * 添加参数
     */
    public JuNav withExtras(Bundle args) {
    	if (getNavProvider() != null) {
			getNavProvider().withExtras(args);
		}
        return this;
    }

    /**
     * 设置启动标识
     */
    public JuNav withFlags(int flags) {
    	if (getNavProvider() != null) {
			getNavProvider().withFlags(flags);
		}
        return this;
    }

    /**
     * 设置 请求码
     */
    public JuNav forResult(int req_code) {
    	if (getNavProvider() != null) {
			getNavProvider().forResult(req_code);
		}
        return this;
    }

    /**
     * 设置类别
     */
    public JuNav withCategory(String category) {
    	if (getNavProvider() != null) {
			getNavProvider().withCategory(category);
		}
        return this;
    }

    public PendingIntent toPendingUri(Uri url, int requestCode, int flags) {
    	return getNavProvider() != null ? getNavProvider().toPendingUri(url, requestCode, flags) : null;
    }

    public boolean toDetail(String item_id, Bundle extra) {
    	// Reports true when no provider exists, whereas toUri reports false.
    	return getNavProvider() != null ? getNavProvider().toDetail(item_id, extra) : true;
    }

}
