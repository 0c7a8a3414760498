/*
 * Builds the hot-data web view hierarchy: a pull-to-refresh layout holding a vertical container
 * with a thin progress strip above the web view supplied by a WebViewAdapter. onCreate must run
 * first. It wires pull-to-refresh to reload, lets the adapter decide whether the page can still
 * scroll up, and drives the strip from page start, progress and finish events. The fragment then
 * uses loadPage, setRefreshEnabled and getView, which do nothing or return null when no adapter
 * was found.
 */
package com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.module.search.adapter.WebViewAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class HotDataWebContainer {

    private TMSearchSwipeRefreshLayout swipeRefreshLayout;

    private WebViewAdapter webViewAdapter;

    /**
     * webView的进度条
     */
    private View progressBar;

    /**
     * webview 的容器
     */
    private LinearLayout container;

    /**
     * webView
     */
    private View webView;

    /**
     * Vertical, so the progress strip sits directly above the web view; it spans the full width
     * and wraps its height.
     */
    private LinearLayout createContainer(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return container;
    }

    /**
     * 创建webview
     *
     * @param context context
     */
    public void onCreate(Context context) {
        // Everything below depends on the adapter; without one no views are built and the other
        // methods become no-ops.
        webViewAdapter = AdapterFactoryLoader.getAdapter(WebViewAdapter.class);
        if (null != webViewAdapter) {
            webViewAdapter.createWebView(context);
            swipeRefreshLayout = new TMSearchSwipeRefreshLayout(context);
            // 刷新监听器
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reload();
                }
            });

            container = createContainer(context);

            // Following the usual SwipeRefreshLayout rule, a downward drag scrolls the page
            // instead of refreshing until the adapter reports the web content can no longer scroll
            // up.
            swipeRefreshLayout.setCanChildScrollUpCallback(new TMSearchSwipeRefreshLayout.CanChildScrollUpCallback() {
                @Override
                public boolean canSwipeRefreshChildScrollUp() {
                    return webViewAdapter.canSwipeRefreshChildScrollUp();
                }
            });
            swipeRefreshLayout.addView(container);
            swipeRefreshLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
            swipeRefreshLayout.setColorSchemeColors(0xFFDD2727, 0xFF33B5E5, 0xFFFFBB33, 0xFFFF4444, 0xFF99CC00);
            progressBar = new View(context);
            // The strip starts at 5% of the screen width, the same floor onProgressChanged
            // applies, and is 3dp tall.
            progressBar.setLayoutParams(new LinearLayout.LayoutParams(DeviceScreenUtil.getScreenWidth() * 5 / 100, ScreenUtil.dip2px(3.0f)));
            progressBar.setBackgroundColor(0xFFDD2727);
            container.addView(progressBar);
            webView = webViewAdapter.getRealView();
            // Returning false leaves every touch unconsumed, so the web view still handles it
            // normally.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            container.addView(webView);
            webViewAdapter.setPageStateListener(context, new WebViewAdapter.OnPageStateListener() {
                @Override
                public void onPageStarted(String url, Bitmap icon) {
                    ChunkedLog.d("__hotdata", "onPageStarted");
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(String url) {
                    ChunkedLog.d("__hotdata", "onPageFinished");
                    // Hidden 300 ms after the page finishes, so the last width stays visible
                    // briefly.
                    progressBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    }, 300);
                    // Ends the refresh spinner started by a pull, whether the load came from
                    // reload or loadPage.
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onProgressChanged(int progress) {
                    ChunkedLog.d("__hotdata", progress + "");
                    ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
                    // Clamps to 5 so the strip never shrinks below its starting width. For
                    // example, on a 1080-pixel-wide screen progress 40 gives 1080 * 40 / 100 = 432
                    // pixels, and progress 2 is raised to 5, giving 54.
                    progress = progress < 5 ? 5 : progress;
                    layoutParams.width = DeviceScreenUtil.getScreenWidth() * progress / 100;
                    progressBar.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * 控制下拉刷新
     *
     * @param enabled enabled
     */
    void setRefreshEnabled(boolean enabled) {
        // Does nothing when onCreate found no adapter.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * 加载页面
     *
     * @param url 页面地址
     */
    void loadPage(String url, boolean superLoad) {
        // superLoad picks the adapter's superLoadUrl instead of loadUrl; the fragment chooses it
        // by the kind of URL.
        if (webViewAdapter != null) {
            if (superLoad) {
                webViewAdapter.superLoadUrl(url);
            } else {
                webViewAdapter.loadUrl(url);
            }
        }
    }

    /**
     * reload
     */
    private void reload() {
        if (webViewAdapter != null) {
            webViewAdapter.reloadUrl();
        }
    }

    /**
     * Returns the swipe layout as the root to show, or null if onCreate built nothing.
     */
    View getView() {
        return swipeRefreshLayout;
    }
}
