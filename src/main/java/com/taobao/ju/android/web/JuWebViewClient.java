/*
 * Extends the WindVane client to remember, at each page start, the URL, its host and whether the
 * path starts with "/app/". Resource requests are passed straight to the parent.
 */
package com.taobao.ju.android.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.taobao.windvane.webview.WVWebViewClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.net.MalformedURLException;
import java.net.URL;

public class JuWebViewClient extends WVWebViewClient {

	private static String TAG = "JuWebViewClient";

	private String mUrl;

	private String mHost;

	private boolean mPackageApp;

	public JuWebViewClient(Context activity) {
		super(activity);

	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

		mUrl = url;
		try {
			URL u = new URL(mUrl);
			mHost = u.getHost();
			String path = u.getPath();
			// The flag is only ever set to true here, so once a page under /app/ starts it stays
			// true for later pages.
			if (path != null && path.startsWith("/app/"))
				mPackageApp = true;
		} catch (MalformedURLException e) {
			// For a URL that cannot be parsed, the whole URL string serves as the host.
			mHost = url;
		}

	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		return super.shouldInterceptRequest(view, url);
	}

	
}
