/*
 * Connects a Weex page's navigation-bar calls to the home activity. push opens a URL through JuNav
 * with the Weex options attached, and show and hide toggle the host activity's action bar.
 * Requests to set a title, a right item, a style or a menu are declined. The constructor casts the
 * host to HomeWeexActivity, so any other FragmentActivity type throws ClassCastException.
 * shouldSetNavigator reads a comma-separated domain list from remote config and suppresses the
 * navigator when the page's original URL contains one of those domains.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Menu;

import com.alibaba.aliweex.AliWeex;
import com.alibaba.aliweex.WXError;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.aliweex.hc.bundle.WXHCNavBarAdapter;
import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.homepage.HomeWeexActivity;
import com.taobao.weex.WXSDKInstance;

import org.json.JSONObject;

public class JuHomeWXNavBarAdapter extends WXHCNavBarAdapter {
	
	private HomeWeexActivity mActivity;
	private HomeActionBar mJuActionBar;

	public JuHomeWXNavBarAdapter(FragmentActivity activity) {
		super(activity);
		// A null activity passes the cast, which leaves both fields null, and show and hide check
		// for that.
		mActivity = (HomeWeexActivity) activity; 
		if (mActivity != null) {
			mJuActionBar = mActivity.getJuActionBar();
		}
	}

	@Override
	public void push(Activity activity, String url, JSONObject options) {
		if (activity != null) {
			Bundle bundle = new Bundle();
			// The org.json options are re-parsed from their string form into a fastjson object,
			// which is Serializable, so it can travel in the Bundle under wx_options. Both options
			// and url must be non-null, because each is dereferenced here.
			bundle.putSerializable("wx_options", JSON.parseObject(options.toString()));
			JuNav.from(activity).withExtras(bundle).toUri(url.trim());
		}
	}
	
	@Override
	public WXError show(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
		if (mActivity != null) {
			mActivity.showActionBar();
		}
		// No WXError is returned, even when there was no activity to act on.
		return null;
	}
	
	@Override
	public WXError hide(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
		if (mActivity != null) {
			mActivity.hideActionBar();
		}
		return null;
	}
	
	@Override
	public WXError setStyle(WXSDKInstance instance, com.alibaba.fastjson.JSONObject options) {
		// Unsupported calls return a WXError with the message "not supported" instead of null,
		// unlike show and hide.
		WXError error = new WXError();
		error.message = "not supported";
		return error;
	}
	
	@Override
	public boolean onCreateOptionsMenu(WXSDKInstance instance, Menu menu) {
		// Returning false means no menu is built for the Weex instance.
		return false;
	}
	
	
	@Override
	public boolean setNavBarTitle(String name) {
		return false; 
	}
	
	@Override
	public WXError setTitle(WXSDKInstance wxsdkInstance,
			com.alibaba.fastjson.JSONObject jsonObject) {
		WXError error = new WXError();
		error.message = "not supported"; 
		return error;
	}
	
	@Override
	public boolean setNavBarRightItem(String src) {
		return false;
	}
	
	@Override
	public WXError setRightItem(WXSDKInstance wxsdkInstance,
			com.alibaba.fastjson.JSONObject jsonObject,
			INavigationBarModuleAdapter.OnItemClickListener onItemClickListener) {
		WXError error = new WXError();
		error.message = "not supported"; 
		return error;
	}
	
	
	@Override
	public WXError hasMenu(WXSDKInstance wxsdkInstance,
			com.alibaba.fastjson.JSONObject jsonObject) {
		WXError error = new WXError();
		error.message = "not supported"; 
		return error;
	}
	


	@Override
	protected boolean shouldSetNavigator() {
		try {
			String hcDomains = AliWeex.getInstance().getConfigAdapter()
					.getConfig("android_weex_hc_config",
							"weex_main_hc_domain",
							"");
			
			if (!TextUtils.isEmpty(hcDomains)) {
				String[] hcdomains = hcDomains.split(",");
				for (String domain : hcdomains) {
					// 只要包含进来，就不显示
					String renderRoot = getWeexPageFragment().getOriginalUrl();
					if (!TextUtils.isEmpty(renderRoot) && renderRoot.contains(domain)) {
						return false;
					}
				}
			}

		} catch (Exception e) {
			// Any exception raised while reading the config or the page URL is printed, and the
			// method falls through to true.
			e.printStackTrace();
		}

		return true;
	
	}
	
	
	
	
	
}
