/*
 * Implements WebViewAdapter without a web view: createWebView builds nothing, getRealView returns
 * null, load and reload calls and lifecycle callbacks do nothing, and the page state listener is
 * not kept.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.module.search.adapter.WebViewAdapter;

public class NoOpWebViewAdapter implements WebViewAdapter {
    @Override
    public void createWebView(Context context) {

    }

    /**
     * Always false, since there is no content that could scroll up.
     */
    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        return false;
    }

    @Override
    public View getRealView() {
        return null;
    }

    @Override
    public void setPageStateListener(Context context, OnPageStateListener listener) {
    }

    @Override
    public void reloadUrl() {
    }

    @Override
    public void loadUrl(String url) {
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
}
