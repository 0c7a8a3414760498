/*
 * Runnable that ends a ScrollContainer's pull-to-refresh state: it clears the refreshing flag and
 * removes any queued refresh-state update runnable.
 */
package com.taobao.ju.android.compat.ui.scroll.base;

class ClearRefreshStateRunnable implements Runnable {
    final ScrollContainer container;

    ClearRefreshStateRunnable(ScrollContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        // 表明已经结束刷新
        container.mIsPullToRefreshing.set(false);
        // stop the update state
        container.removeCallbacks(container.mUpdatePullToRefreshStateRunnable);
    }
}
