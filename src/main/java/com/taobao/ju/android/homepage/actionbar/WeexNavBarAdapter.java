/*
 * Navigation bar adapter for Weex pages hosted in HomeWeexActivity. show and hide toggle the
 * activity's action bar. push opens a URL through JuNavigator with the options attached. The other
 * calls return null, false, or a result whose message is "not supported". c() decides from a
 * comma-separated domain list in the Weex config.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Menu;

import com.alibaba.aliweex.AliWeex;
import com.alibaba.aliweex.e;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.aliweex.hc.bundle.WXHCNavBarAdapter;
import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.homepage.HomeWeexActivity;
import com.taobao.weex.WXSDKInstance;

import org.json.JSONObject;

public class WeexNavBarAdapter extends WXHCNavBarAdapter {

	private HomeActionBar actionBar;
	private HomeWeexActivity activity;

	public WeexNavBarAdapter(FragmentActivity activity) {
		super(activity);
		// The cast requires a HomeWeexActivity; any other FragmentActivity throws
		// ClassCastException here.
		this.activity = (HomeWeexActivity)activity;
		if(this.activity != null){
			actionBar = this.activity.getJuActionBar();
		}
	}

	@Override
	public void push(Activity context, String url, JSONObject options) {
		if (context != null){
			Bundle extras = new Bundle();
			// The org.json options are re-parsed by string into a fastjson object so they can
			// travel as a Serializable under "wx_options". Options and url must be non-null
			// whenever context is.
			extras.putSerializable("wx_options", JSON.parseObject(options.toString()));
			JuNavigator.from(context).withExtras(extras).toUri(url.trim());
		}
	}

	@Override
	public e show(WXSDKInstance weexInstance, com.alibaba.fastjson.JSONObject params) {
		if(activity != null){
			activity.showActionBar();
		}
		return null;
	}

	@Override
	public e hide(WXSDKInstance weexInstance, com.alibaba.fastjson.JSONObject params) {
		if(activity != null){
			activity.hideActionBar();
		}
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(WXSDKInstance instance, Menu menu) {
		return false;
	}

	@Override
	public boolean setNavBarTitle(String title) {
		return false;
	}

	@Override
	public e setTitle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
		e result = new e();
		result.message = "not supported";
		return result;
	}

	@Override
	public boolean setNavBarRightItem(String text) {
		return false;
	}

	@Override
	public e setRightItem(WXSDKInstance weexInstance, com.alibaba.fastjson.JSONObject options,
			INavigationBarModuleAdapter.OnItemClickListener listener) {
		e result = new e();
		result.message = "not supported";
		return result;
	}

	@Override
	public e setStyle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject params) {
		e result = new e();
		result.message = "not supported";
		return result;
	}

	@Override
	public e hasMenu(WXSDKInstance instance, com.alibaba.fastjson.JSONObject params) {
		e result = new e();
		result.message = "not supported";
		return result;
	}

	// 当前原始url包含配置的任一域名时返回false
	@Override
	protected boolean c() {
		try {
			// The value is split on commas without trimming, so " beta" with a leading space
			// matches only text that contains that space. The test is a plain substring match on
			// the original URL read through b(): with patterns "alpha,beta", any URL containing
			// "beta" returns false. An empty config or any exception yields true.
			String weexMainHcFavoriteMatchPatterns = AliWeex.getInstance().getConfigAdapter().getConfig("android_weex_hc_config", "weex_main_hc_domain", "");
			if(!TextUtils.isEmpty(weexMainHcFavoriteMatchPatterns)){
				String[] patterns = weexMainHcFavoriteMatchPatterns.split(",");
				for(String pattern: patterns){
					String curUrl = b().getOriginalUrl();
					if(!TextUtils.isEmpty(curUrl) && curUrl.contains(pattern)){
						return false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public e setTransparent(WXSDKInstance instance, com.alibaba.fastjson.JSONObject params) {
		return null;
	}

	@Override
	public e getHeight(WXSDKInstance weexInstance) {
		return null;
	}

	@Override
	public e getStatusBarHeight(WXSDKInstance weexInstance) {
		return null;
	}

	@Override
	public e setBadgeStyle(WXSDKInstance weexInstance, com.alibaba.fastjson.JSONObject options) {
		return null;
	}
}
