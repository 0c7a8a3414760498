/*
 * Manages a JuWebView for a Fragment: onCreate reads the force-online flag from the arguments,
 * onCreateView builds the view, load chooses between online and local addresses, and the resume,
 * pause and destroy callbacks are passed on. Methods that touch the view do nothing while it is
 * null, so load and the client setters only work after onCreateView and before onDestroyView.
 */
package com.taobao.ju.android.common.web;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.sdk.util.Logger;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 管理 Fragment 中 JuWebView 的创建、加载和生命周期
 */
public class JuWebViewDelegate {

	public static final String TAG = JuWebViewDelegate.class.getName();
	public static final String EXTRA_FORCE_ONLINE = "extra_force_online"; // 强制使用线上地址
	private JuWebView webView;
	private String url;
	private boolean forceOnline = false; // 是否强制使用线上地址
	protected boolean destroyed;
	/**
	 * When non-null, load appends it to the online URL; the local URL is used unchanged.
	 */
	private String pageData = null; // 附加到 URL 的 _page_data 参数

	public JuWebViewDelegate() {
		destroyed = false;
	}

	public void onCreate(Fragment fragment, Bundle savedInstanceState) {
		Bundle arguments = fragment.getArguments();
		if (arguments != null) {
			forceOnline = arguments.getBoolean(EXTRA_FORCE_ONLINE, false);
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// If construction throws, the error is printed and null is returned, so the fragment
			// gets no view and later calls on the view are skipped.
			webView = new JuWebView(inflater.getContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		destroyed = false;
		return webView;
	}

	// 返回本地地址，默认没有本地地址
	public String getLocalUrl(String url) {
		return null;
	}

	public void load(String url) {
		// The plain URL is stored before _page_data is added.
		this.url = url;
		if (webView != null) {
			String localUrl = getLocalUrl(url);
			if (this.pageData != null) {
				url = appendPageData(url);
			}
			// forceOnline wins over any local copy; otherwise a local copy is preferred over the
			// online URL.
			if (forceOnline) { // 不论有没有线下资源都展示线上资源
				webView.loadUrl(url);
			} else if (localUrl != null) {// 如果有线下资源，则加载线下资源
				webView.loadUrl(localUrl);
			} else {
				webView.loadUrl(url);
			}
		}
	}

	private String appendPageData(String url) {
		try {
			URL u = new URL(url);
			if (u.getQuery() != null) {
				url += "&";
			} else {
				url += "?";
			}
			url += "_page_data=" + pageData;
		} catch (MalformedURLException e) {
			Logger.e(TAG, e);
		}
		return url;
	}

	public void onResume() {
		if (webView != null) {
			webView.onResume();
		}
	}

	public void onPause() {
		if (webView != null) {
			webView.onPause();
		}
	}

	public void onStop() {
	}

	public void onDestroyView() {
		// Destroys the web view and drops the reference.
		destroyed = true;
		if (webView != null) {
			webView.destroy();
		}
		webView = null;
	}

	public void setWebViewClient(WVUCWebViewClient webViewClient) {
		if (webView != null) {
			webView.setWebViewClient(webViewClient);
		}
	}

	public void setWebChromeClient(WVUCWebChromeClient webChromeClient) {
		if (webView != null) {
			webView.setWebChromeClient(webChromeClient);
		}
	}
}
