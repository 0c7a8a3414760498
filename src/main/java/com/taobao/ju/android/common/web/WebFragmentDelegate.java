package com.taobao.ju.android.common.web;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.sdk.util.LogUtil;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The delegate for lifecycle callbacks of families of WebFragment.
 */
public class WebFragmentDelegate {
	public static final String EXTRA_FORCE_ONLINE = "extra_force_online";
	public static final String TAG = WebFragmentDelegate.class.getName();
	private JuWebView webView;
	private String currentUrl;
	private boolean forceOnline = false;

	protected boolean destroyed = false;

	private String pageData = null;

	/**
	 * Called to give a fragment a chance to do any work it needed.
	 * 
	 * @param savedInstanceState
	 *            Bundle
	 */
	public void onCreate(Fragment fragment, Bundle savedInstanceState) {
		Bundle args = fragment.getArguments();
		if (args != null) {
			// Without arguments, forceOnline stays false.
			forceOnline = args.getBoolean(EXTRA_FORCE_ONLINE, false);
		}
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			// If construction throws, null is returned and webView stays null, so later calls on
			// this delegate do nothing.
			webView = new JuWebView(inflater.getContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reset so that a recreated view counts as live again.
		destroyed = false;
		return webView;
	}

	/**
	 * Returns null here, so load always goes online unless this is overridden to map to a local
	 * URL.
	 */
	public String getLocalUrl(String url) {
		return null;
	}

	public void load(String url) {
		// Records the requested URL, not the rewritten or local one.
		this.currentUrl = url;
		
		if (webView != null) {

			// The local URL is looked up from the original URL. Page data is appended only to the
			// online URL.
			String rvLoadUrl = getLocalUrl(url);
			if (pageData != null) {
				url = appendPageData(url);
			}

			// forceOnline bypasses any local URL.
			if (forceOnline) {
				webView.loadUrl(url);
			} else  {
				if (rvLoadUrl != null) {
					webView.loadUrl(rvLoadUrl);
				} else{
					webView.loadUrl(url);
				}
			} 
		}
	}

	private String appendPageData(String url) {
		try {
			URL urlObj = new URL(url);

			if (urlObj.getQuery() != null) {
				url += "&";
			} else{
				url += "?";
			}
			url += "_page_data=" + pageData;
		} catch (MalformedURLException e) {
			// A malformed URL is returned unchanged, without the page data.
			LogUtil.error(TAG, e);
		}
		return url;
	}

	/**
	 * Called when the fragment is visible to the user. This is generally tied to Activity.onResume of the containing
	 * Activity's lifecycle.
	 */
	public void onResume() {
		if (webView != null) {
			webView.onResume();
		}
	}

	/**
	 * Called when the Fragment is no longer resumed. This is generally tied to Activity.onPause of the containing
	 * Activity's lifecycle.
	 */
	public void onPause() {
		if (webView != null) {
			webView.onPause();
		}
	}

	/**
	 * Called when the fragment is no longer started. This is generally tied to Activity.onStop of the containing
	 * Activity's lifecycle.
	 */
	public void onStop() {
	}

	/**
	 * Called when the view previously created by onCreateView has been detached from the fragment.
	 */
	public void onDestroyView() {
		destroyed = true;
		if (webView != null) {
			webView.destroy();
		}

		// After this, load, onResume and the client setters do nothing until onCreateView runs
		// again.
		webView = null;
	}

	/**
	 * Clients set before onCreateView, or after onDestroyView, are dropped.
	 */
	public void setWebViewClient(WVUCWebViewClient jingHuaWebViewClient) {
		if (webView != null) {
			webView.setWebViewClient(jingHuaWebViewClient);
		}
	}

	public void setWebChromeClient(WVUCWebChromeClient jingHuaWebChromeClient) {
		if (webView != null) {
			webView.setWebChromeClient(jingHuaWebChromeClient);
		}
	}

}
