// Stand-in for the cart kit's pull-to-refresh (com.taobao.android.trade.cart.uikit.feature.features): keeps the
// refresh state and listener; no pull gesture or header is drawn.
package com.taobao.android.trade.cart.uikit.feature.features;

import android.content.Context;
import android.widget.ListView;

public class PullToRefreshFeature extends Feature<ListView> {

    public interface OnPullToRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    private OnPullToRefreshListener listener;
    private boolean downEnabled;
    private boolean upEnabled;
    private boolean downRefreshing;
    private boolean upFinished;
    private String[] upTips;

    public PullToRefreshFeature(Context context) {
    }

    public void enablePullDownToRefresh(boolean enable) { downEnabled = enable; }
    public void enablePullUpToRefresh(boolean enable) { upEnabled = enable; }
    public void setPullUpRefreshTips(String[] tips) { upTips = tips; }
    public void setOnPullToRefreshListener(OnPullToRefreshListener l) { listener = l; }
    public void setIsDownRefreshing() { downRefreshing = true; }
    public void onPullRefreshComplete() { downRefreshing = false; }
    public void setUpRefreshFinish(boolean finished) { upFinished = finished; }
}
