// Stand-in for the trade UI kit's pull-to-refresh feature (com.taobao.trade.uikit): keeps the refresh state, the
// footer's tips and the listener; its TListView tells it when the list is scrolled to the end, and while pulling up
// is allowed and no load runs, it asks its listener for more. No gesture or header is drawn.
package com.taobao.trade.uikit.feature.features;

import android.content.Context;

public class PullToRefreshFeature<T> {

    public interface OnPullToRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    private OnPullToRefreshListener listener;
    private boolean upEnabled;
    private boolean downEnabled;
    private boolean upRefreshing;
    private String[] upTips;

    public PullToRefreshFeature(Context context) {
    }

    public void enablePullDownToRefresh(boolean enable) { downEnabled = enable; }
    public void enablePullUpToRefresh(boolean enable) { upEnabled = enable; }
    public void setPullUpRefreshTips(String[] tips) { upTips = tips; }
    public void setOnPullToRefreshListener(OnPullToRefreshListener l) { listener = l; }
    public void setIsUpRefreshing() { upRefreshing = true; }
    public void onPullRefreshComplete() { upRefreshing = false; }

    /** The list reached its end. */
    public void pullUp() {
        if (upEnabled && !upRefreshing && listener != null) {
            upRefreshing = true;
            listener.onPullUpToRefresh();
        }
    }
}
