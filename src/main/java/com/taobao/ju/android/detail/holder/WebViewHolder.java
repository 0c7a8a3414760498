/*
 * Hosts a JuWebView created in createView with over-scroll effects turned off, loads the bound
 * model's URL into it, and releases it through destroy.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.sdk.vmodel.main.WebViewModel;
import com.taobao.ju.android.common.web.JuWebView;

public class WebViewHolder extends BaseViewHolder2<WebViewModel>{

	private JuWebView webView;
	
	private String url;
	
	public WebViewHolder(Context context) {
		super(context);
	}
	
	public void destroy() {
		if(webView != null){
			// Nulling the field after coreDestroy makes a second call to destroy do nothing.
			webView.coreDestroy();
			webView = null;
		}
	}

	@Override
	protected View createView(Context context) {
		webView = new JuWebView(context);
		
		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		return webView;
	}

	@Override
	protected void bindModel(WebViewModel model) {
		url = model.url;
		
		// An empty or null URL loads nothing and leaves the current page in place, though the url
		// field still takes the new value.
		if(!TextUtils.isEmpty(url)){
			webView.loadUrl(url);
		}
	}

}
