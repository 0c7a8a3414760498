/*
 * Wraps a WindVane UC web view behind the search module's WebViewAdapter. createWebView builds the
 * view, getRealView hands it out for layout, and loadUrl drives it. setPageStateListener attaches
 * a WebViewClientImpl and a WebChromeClientImpl that share one listener. Between them they forward
 * page start, page finish and progress to that listener.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.content.Context;
import android.graphics.Bitmap;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.view.View;

import com.tmall.wireless.module.search.adapter.WebViewAdapter;
import com.uc.webview.export.WebView;

public class WebViewAdapterImpl implements WebViewAdapter {

    /**
     * Assigned only in createWebView; every other use dereferences it, so createWebView must run
     * first.
     */
    private WVUCWebView webView;

    @Override
    public void createWebView(Context context) {
        webView = new WVUCWebView(context);
    }

    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        // This reads the scroll offset of the core view, not the wrapper. Any offset above zero
        // counts as scrolled, e.g. scrollY 0 gives false and 1 gives true.
        return webView.getCoreView().getScrollY() > 0;
    }

    @Override
    public View getRealView() {
        // This is null until createWebView has run.
        return webView;
    }

    @Override
    public void setPageStateListener(Context context, OnPageStateListener listener) {
        // Each call creates new clients and replaces any set earlier on the web view.
        WebViewClientImpl webViewClient = new WebViewClientImpl(context,listener);
        // Both clients get the same listener, so one listener sees start, finish and progress
        // events from this view.
        WebChromeClientImpl webChromeClientImpl = new WebChromeClientImpl(context, listener);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClientImpl);
    }

    @Override
    public void loadUrl(String url) {
        // Loading needs no listener, but page callbacks reach one only after setPageStateListener
        // has attached the clients.
        webView.loadUrl(url);
    }

    @Override
    public void superLoadUrl(String url) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void reloadUrl() {

    }


    /**
     * The WindVane base handler runs before the listener is told, and a null listener is
     * tolerated.
     */
    class WebViewClientImpl extends WVUCWebViewClient {


        private WebViewAdapter.OnPageStateListener listener;


        public WebViewClientImpl(Context context,WebViewAdapter.OnPageStateListener listener) {
            super(context);
            this.listener = listener;

        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            if (listener != null) {
                listener.onPageStarted(url,favicon);
            }

        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (listener != null) {
                listener.onPageFinished(url);
            }

        }
    }

    /**
     * Only progress changes are forwarded to the listener; other chrome events are left to the
     * WindVane base client.
     */
    class WebChromeClientImpl extends  WVUCWebChromeClient {

        private WebViewAdapter.OnPageStateListener listener;

        public WebChromeClientImpl(Context context, WebViewAdapter.OnPageStateListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // Only the listener is told of progress; the base client's handler is not called here.
            if (listener != null) {
                listener.onProgressChanged(progress);
            }
        }
    }
}
