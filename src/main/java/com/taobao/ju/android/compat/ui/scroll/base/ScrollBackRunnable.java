/*
 * Runnable that ends an active pull-to-refresh on a ScrollContainer by scrolling the header back
 * out of view, then cancelling the queued refresh task and scheduling the state update.
 */
package com.taobao.ju.android.compat.ui.scroll.base;

class ScrollBackRunnable implements Runnable {
    final ScrollContainer container;

    ScrollBackRunnable(ScrollContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        // Locking the flag makes the check and the scroll-back one step with respect to other code
        // that synchronizes on it.
        synchronized (container.mIsPullToRefreshing) {
            // 结束刷新，将头部隐藏
            if (container.mIsPullToRefreshing.get()) {
                // This scrolls from the current offset back to 0 over 300 ms; for example, scrollY
                // -200 gives startScroll(0, -200, 0, 200, 300).
                container.mScroller.startScroll(0, container.getScrollY(), 0, -container.getScrollY(), 300);
                container.invalidate(container.getInvalidateRect());

                // cancel the pending pull-to-refresh task
                if (container.removeCallbacks(container.mPullToRefreshRunnable)) {
                    // The state update runs 150 ms later, and the header is told that refreshing
                    // stopped.
                    container.postDelayed(container.mUpdatePullToRefreshStateRunnable, 150L);
                    container.notifyHeaderOnStopRefresh();
                }
            }
        }
    }
}
