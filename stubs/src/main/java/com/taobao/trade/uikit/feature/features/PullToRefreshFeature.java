// Stand-in for the trade UI kit's pull-to-refresh feature (com.taobao.trade.uikit): keeps the refresh state, the
// footer's tips and the listener; no pull gesture or header is drawn.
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
    private String[] upTips;

    public PullToRefreshFeature(Context context) {
    }

    public void enablePullDownToRefresh(boolean enable) { downEnabled = enable; }
    public void enablePullUpToRefresh(boolean enable) { upEnabled = enable; }
    public void setPullUpRefreshTips(String[] tips) { upTips = tips; }
    public void setOnPullToRefreshListener(OnPullToRefreshListener l) { listener = l; }
    public void onPullRefreshComplete() { }
}
