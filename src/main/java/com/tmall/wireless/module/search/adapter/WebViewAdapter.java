/*
 * Wraps a web view: createWebView takes the Context, getRealView returns the View to place in a
 * layout, and loadUrl, superLoadUrl and reloadUrl drive page loads. onResume, onPause and
 * onDestroy forward lifecycle events, and an OnPageStateListener gets page start, finish and
 * progress callbacks.
 */
package com.tmall.wireless.module.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public interface WebViewAdapter {
    void createWebView(Context context);

    boolean canSwipeRefreshChildScrollUp();

    void setPageStateListener(Context context, OnPageStateListener onPageStateListener);

    View getRealView();

    void loadUrl(String cateDetailUrl);

    void superLoadUrl(String channelDetailUrl);

    void reloadUrl();

    void onResume();

    void onPause();

    void onDestroy();

    public interface OnPageStateListener {
        void onPageStarted(String url, Bitmap bitmap);

        void onPageFinished(String url);

        void onProgressChanged(int progress);
    }
}
