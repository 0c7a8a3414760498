/*
 * A helper that a fragment calls from its own lifecycle callbacks to own one JuWebView.
 * onCreateView creates the view, and load, the two setters, onPause and onResume do nothing before
 * that. On pause the view is handed to WebViewCacheManager after a one-second delay. On resume
 * that pending handoff is cancelled and the view is taken back. If the page looks blank, the view
 * goes back in its history or reloads the last URL. onDestroyView cancels the handoff and drops
 * the view.
 */
package com.taobao.ju.android.web;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.web.util.LogUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class WebViewFragmentDelegate {
	public static final String TAG = WebViewFragmentDelegate.class.getName();

	public static final String EXTRA_FORCE_ONLINE = "extra_force_online";
	/**
	 * Read from the fragment arguments; when true, load never uses a local URL.
	 */
	private boolean forceOnline = false;
	/**
	 * Set in onDestroyView so a later onPause does not schedule a handoff for a released view.
	 */
	protected boolean destroyed = false;

	/**
	 * Package-visible so WebViewReattachRunnable can read it.
	 */
	JuWebView webView;
	/**
	 * The pending delayed handoff; cleared by the runnable once it runs, or by onDestroyView.
	 */
	Runnable reloadTask = null;
	private String pageData = null;
	private String currentUrl ; //当前网页url
	
	public WebViewFragmentDelegate(){
		
	}
	
	
	public void onCreate(Fragment fragment, Bundle savedInstanceState){
		WebViewCacheManager.init(fragment.getActivity());
		// Retrieve arguments
		Bundle args = fragment.getArguments();
		if (args != null) {
			// A missing argument means false.
			forceOnline = args.getBoolean(EXTRA_FORCE_ONLINE, false);
		}
		
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		this.webView = new JuWebView(inflater.getContext());
		// Reset for a newly created view so that onPause can schedule handoffs again.
		destroyed = false;
		return this.webView;
	}
	
	public String getLocalUrl(String url){
		// Always null here, so load uses the network URL unless a subclass overrides this.
		return null;
	}
	
	
	public void load(String url){
		//保存当前的url
		this.currentUrl = url ;
		if( this.webView != null ){
			// The local URL is looked up before page data is added, so a local page is loaded
			// without page data.
			String localUrl = getLocalUrl(url);
			
			if( pageData != null){
				url = this.appendPageData(url);
			}
			if(forceOnline){
				this.webView.loadUrl(url);
			}else{
				if( localUrl != null ){
					this.webView.loadUrl(localUrl);
				}else{
					this.webView.loadUrl(url);
				}
			}
		}
	}
	
	/**
	 * 添加页面的关键数据
	 */
	private String appendPageData(String url){
		try{
			URL oldUrl = new URL(url);
			String newUrl;
			if( oldUrl.getQuery() != null){
				newUrl = url + "&";
			}else{
				newUrl = url + "?";
			}
			newUrl = newUrl + "_page_data=" + pageData;
			return newUrl;
		}catch(MalformedURLException e){
			Logger2.e(TAG, e);
			// A URL that cannot be parsed is loaded unchanged, without page data.
			return url;
		}
	}
	
	public void onResume(){
		if(this.webView != null){
			if( this.reloadTask != null ){
				// Cancels a handoff still pending from the last pause so the view is not added to
				// the cache while it is shown.
				this.webView.removeCallbacks(reloadTask);
			}
			WebViewCacheManager.removeWebview(this.webView);
			
			this.webView.onResume();
			//检测webview是否白屏
			if( WebViewCacheManager.isWebviewBlank(this.webView)){
				if(webView.canGoBack()){
					webView.goBack();
					LogUtil.i("WebViewFragmentDelegate", "blank page ,goBack --> " + this.webView.getUrl());
				}else{
					LogUtil.i("WebViewFragmentDelegate", "reload url --> " + currentUrl);
					this.load(currentUrl);
				}
			}
		}
	}

	public void onPause(){
		if(this.webView != null){
			this.webView.onPause();
		}
		
		//延时将webview加入缓存
		if( webView != null && (!destroyed)){
			this.reloadTask = new WebViewReattachRunnable(this);
			// Posted on the view itself, so the handoff runs on the UI thread one second after the
			// pause unless onResume or onDestroyView cancels it first.
			webView.postDelayed(reloadTask, 1000);
		}
	}
	
	public void onStop(){
	
	}
	
	public void onDestroyView(){
		// Set first so that no later onPause schedules a new handoff.
		destroyed = true;
		if(this.webView != null ){
			if( reloadTask != null ){
				webView.removeCallbacks(reloadTask);
				this.reloadTask = null ;
			}
			WebViewCacheManager.removeWebview(this.webView);
		}
		// With the view gone, every later call that checks webView does nothing.
		this.webView = null;
	}
	
	public void setWebViewClient(WebViewClient webviewClient){
		if(this.webView != null){
			// Only has an effect after onCreateView has created the view.
			this.webView.setWebViewClient(webviewClient);
		}
	}
	
	public void setWebChromeClient(WebChromeClient chromeClient){
		if(this.webView != null){
			this.webView.setWebChromeClient(chromeClient);
		}
	}

	
}
