/*
 * Wraps one WVUCWebView for the search page and forwards page events to an OnPageStateListener.
 * createWebView must run first, because the other methods use the webView field without a check.
 * setPageStateListener installs a view client for page start and finish and a chrome client for
 * progress, and both forward to the same listener.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.Context;
import android.graphics.Bitmap;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.view.View;

import com.tmall.wireless.module.search.adapter.WebViewAdapter;
import com.uc.webview.export.WebView;

public class TaobaoWebViewAdapter implements WebViewAdapter {
    /**
     * Created by createWebView; each call replaces the previous instance.
     */
    private WVUCWebView webView;

    @Override
    public void createWebView(Context context){
        webView = new WVUCWebView(context);
    }

    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        // True while the core view is scrolled below its top.
        return webView.getCoreView().getScrollY() > 0;
    }

    @Override
    public View getRealView() {
        return webView;
    }

    @Override
    public void setPageStateListener(Context context, OnPageStateListener listener) {
        // Installing both clients replaces any clients that were set earlier.
        PageViewClient pageViewClient = new PageViewClient(context, listener);
        PageChromeClient pageChromeClient = new PageChromeClient(context, listener);
        webView.setWebViewClient(pageViewClient);
        webView.setWebChromeClient(pageChromeClient);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void superLoadUrl(String url) {
    }

    @Override
    public void reloadUrl() {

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

    class PageViewClient extends WVUCWebViewClient {
        private WebViewAdapter.OnPageStateListener listener;

        public PageViewClient(Context context, WebViewAdapter.OnPageStateListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The super call runs the base client's handling before the listener is told. A null
            // listener just skips the callback.
            super.onPageStarted(view, url, favicon);
            if (listener != null)
                listener.onPageStarted(url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (listener != null)
                listener.onPageFinished(url);
        }
    }

    class PageChromeClient extends WVUCWebChromeClient {
        private WebViewAdapter.OnPageStateListener listener;

        public PageChromeClient(Context context, WebViewAdapter.OnPageStateListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress goes only to the listener; the base chrome client's onProgressChanged is
            // not called here.
            if (listener != null)
                listener.onProgressChanged(newProgress);
        }
    }

}
