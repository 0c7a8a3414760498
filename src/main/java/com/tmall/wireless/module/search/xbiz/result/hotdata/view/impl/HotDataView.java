/*
 * Builds a pull-to-refresh page around a web view obtained from the adapter provider. A vertical
 * container holds a thin progress strip above the web view, and the refresh layout wraps that
 * container. onCreate must run before the other calls. When no WebViewAdapter is registered, every
 * view field stays null, loadUrl and reload do nothing, and getView returns null. A pull gesture
 * calls reload, and the PageStateHandler registered last sizes and hides the strip and stops the
 * spinner as pages load.
 */
package com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.adapter.WebViewAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class HotDataView {

    private View realView;
    /**
     * Null until onCreate, and stays null if the provider has no WebViewAdapter.
     */
    WebViewAdapter webViewAdapter;

    private LinearLayout container;
    TMSearchSwipeRefreshLayout refreshLayout;
    /**
     * A plain colored View used as a progress strip; PageStateHandler rewrites its width as
     * loading advances.
     */
    View progressBar;

    private LinearLayout createContainer(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams params
                = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
        return container;
    }

    public void onCreate(Context context) {
        webViewAdapter = AdapterProvider.getAdapter(WebViewAdapter.class);
        if (webViewAdapter != null) {

            webViewAdapter.createWebView(context);

            refreshLayout = new TMSearchSwipeRefreshLayout(context);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    HotDataView.this.reload();
                }
            });

            container
                    = createContainer(context);

            refreshLayout.setCanChildScrollUpCallback(new ChildScrollChecker(this));

            refreshLayout.addView(container);
            refreshLayout.setLayoutParams(new FrameLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
            refreshLayout.setColorSchemeColors(0xFFDD2727, 0xFF33B5E5, 0xFFFFBB33, 0xFFFF4444,
                    0xFF99CC00);

            // Starts at 5% of screen width, the same floor onProgressChanged applies: a 1080 px
            // screen gives a strip 54 px wide and 3 dp tall.
            progressBar = new View(context);
            progressBar.setLayoutParams(new LinearLayout.LayoutParams
                    //进度前5%
                    (DeviceScreenUtil.getScreenWidth() * 5 / 100, DeviceScreenUtil.dip2px(3.0F)));
            progressBar.setBackgroundColor(0xFFDD2727);
            // Added before the web view, so the strip sits above it in the vertical container.
            container.addView(progressBar);

            realView = webViewAdapter.getRealView();

            realView.setOnTouchListener(new TouchBlocker(this));

            realView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(realView);

            // Registered last, after progressBar and refreshLayout exist, because the handler's
            // callbacks touch both.
            webViewAdapter.setPageStateListener(context, new PageStateHandler(this));
        }
    }

    void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    /**
     * isSuper chooses superLoadUrl over loadUrl.
     */
    void loadUrl(String url, boolean isSuper) {
        if (webViewAdapter != null) {
            if (isSuper) {
                webViewAdapter.superLoadUrl(url);
            } else {
                webViewAdapter.loadUrl(url);
            }
        }
    }

    final void reload() {
        if (webViewAdapter != null) {
            webViewAdapter.reloadUrl();
        }
    }

    /**
     * Returns the outermost view to attach; null if onCreate found no adapter or has not run.
     */
    View getView() {
        return refreshLayout;
    }
}
