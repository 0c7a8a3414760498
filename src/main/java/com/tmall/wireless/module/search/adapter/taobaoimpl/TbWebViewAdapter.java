/*
 * Wraps a WindVane UC web view behind the search module's web view interface, so a search page can
 * show web content and follow its loading. createWebView builds the one view that the other calls
 * use, getRealView hands that view to the layout, and loadUrl drives it. setPageStateListener
 * installs a page client and a chrome client that forward page start, page finish and load
 * progress to a single listener.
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

public class TbWebViewAdapter implements WebViewAdapter {

    /**
     * createWebView must run before any other method, since each one dereferences this field.
     */
    private WVUCWebView mWebview;

    @Override
    public void createWebView(Context context) {
        mWebview = new WVUCWebView(context);
    }

    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        // Reads the scroll offset of the inner core view, not the wrapper; any offset above zero
        // means the page is scrolled down, so a swipe-to-refresh parent can tell that the page can
        // still scroll up.
        return mWebview.getCoreView().getScrollY() > 0;
    }

    @Override
    public View getRealView() {
        // Returns the wrapper itself, which is the view the caller places in its layout.
        return mWebview;
    }

    /**
     * Both clients report to the same listener. Calling this again replaces both.
     */
    @Override
    public void setPageStateListener(Context context, OnPageStateListener onPageStateListener) {
        HotPageClient hotPageClient = new HotPageClient(context, onPageStateListener);
        HotPageChromeClient chromeClient = new HotPageChromeClient(context, onPageStateListener);
        mWebview.setWebViewClient(hotPageClient);
        mWebview.setWebChromeClient(chromeClient);
    }

    @Override
    public void reloadUrl() {
    }

    @Override
    public void loadUrl(String url) {
        mWebview.loadUrl(url);
    }

    @Override
    public void superLoadUrl(String urlToLoad) {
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

    /**
     * Forwards page start and page finish to the listener after the base client has run, and skips
     * the listener when it is null.
     */
    class HotPageClient extends WVUCWebViewClient {

        private OnPageStateListener mOnPageStateListener;

        public HotPageClient(Context context, OnPageStateListener onPageStateListener) {
            super(context);
            mOnPageStateListener = onPageStateListener;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The base client runs before the listener, so the listener sees the page after
            // WindVane has handled it.
            super.onPageStarted(view, url, favicon);
            if (mOnPageStateListener != null) {
                mOnPageStateListener.onPageStarted(url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mOnPageStateListener != null) {
                mOnPageStateListener.onPageFinished(url);
            }
        }
    }

    /**
     * Reports only load progress, and the base class's onProgressChanged is not called here.
     */
    class HotPageChromeClient extends WVUCWebChromeClient {

        private OnPageStateListener mOnPageStateListener;

        public HotPageChromeClient(Context context, OnPageStateListener onPageStateListener) {
            super(context);
            mOnPageStateListener = onPageStateListener;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (mOnPageStateListener != null) {
                // newProgress is passed on unchanged, in the usual WebChromeClient range of 0 to
                // 100.
                mOnPageStateListener.onProgressChanged(newProgress);
            }
        }
    }
}
