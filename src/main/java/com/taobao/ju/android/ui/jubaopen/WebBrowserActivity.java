/*
 * Shows one web page, given by the launching intent's "url" extra, in a WebView under the app's
 * navigation bar, and closes at once when no URL was passed. onCreate inflates the layout,
 * configures the WebView and attaches the client, chrome client and download listener objects,
 * each built with this activity. The back key steps back through the WebView history while there
 * is any before falling back to default handling. Pause and resume switch WebView platform
 * notifications off and on, and onDestroy releases the WebView.
 */
package com.taobao.ju.android.ui.jubaopen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.akita.util.Log;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.ui.common.NavigationBar;

public class WebBrowserActivity extends JuActivity {
	private WebView webView = null;
	private String currentUrl;
	NavigationBar navBar;
	/**
	 * Taken from the "go_detail" extra and stays true when that extra is absent.
	 */
	boolean showDetail = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWebView();

	}

	/**
	 * Built with the activity when it is constructed, so they already exist when initWebView
	 * attaches them.
	 */
	private WebViewClient webViewClient = new WebViewClientImpl(this);
	private WebChromeClient webChromeClient = new WebChromeClientImpl(this);
	private DownloadListener downloadListener = new DownloadListenerImpl(this);

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		// The layout must be inflated before findViewById can return the WebView.
		setContentView(R.layout.ac_web_browser);
		initNavBar();
		webView = (WebView) findViewById(R.id.browser_webview);
		Intent it = getIntent();
		currentUrl = it.getStringExtra("url");
		showDetail = it.getBooleanExtra("go_detail",true);
		Log.w("WebBrowserActivity", "mCurrentUrl:  " + currentUrl);
		// Finishing does not stop this method at once, but webView was already found, so onDestroy
		// still has a WebView to destroy.
		if (currentUrl == null)
			finish();
		else {
			WebSettings settings = webView.getSettings();
			// LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);
			settings.setUseWideViewPort(true);
			settings.setBuiltInZoomControls(true);
			settings.setAllowFileAccess(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				settings.setAllowFileAccessFromFileURLs(false);
				settings.setAllowUniversalAccessFromFileURLs(false);
			}
			settings.setPluginState(WebSettings.PluginState.ON);
			// The title is set only when a page will actually load.
			navBar.setTitle("详情");

			webView.setDownloadListener(downloadListener);
			webView.setWebViewClient(webViewClient);
			webView.setWebChromeClient(webChromeClient);
			webView.loadUrl(currentUrl);

		}
	}

	private void initNavBar() {
		// Fetched once and reused on later calls.
		if (navBar == null)
			navBar = getNavigationBar();

		navBar.setLeftButton(R.drawable.icon_navbar_back, "", new BackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only when there is page history; on the first page it falls through to
		// the default behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				goBackOrFinish();
				return true;
			}
		}
		return (super.onKeyDown(keyCode, event));
	}

	/**
	 * Goes one page back, or finishes the activity when history is empty.
	 */
	final void goBackOrFinish() {
		if (webView.canGoBack())
			webView.goBack();
		else
			finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		com.alibaba.akita.util.Log.i("WebBrowserActivity", "Activity call pause " + this.toString());
		// This call is static, so it affects every WebView in the process, not just this one.
		WebView.disablePlatformNotifications();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.alibaba.akita.util.Log.i("WebBrowserActivity", "Activity call resume " + this.toString());
		WebView.enablePlatformNotifications();
	}

}
