/*
 * Runs when an animation on the pull layout ends: snaps its offset and percentage to the refresh
 * values, drops the pending cancel callback, enters refreshing state, clears the
 * animate-to-refresh flag, stamps the start time and calls the refresh listener.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.view.animation.Animation;

import com.taobao.verify.Verifier;

class RefreshAnimationListener extends PullRefreshLayout.BaseAnimationListener {
    final PullRefreshLayout pullLayout;

    RefreshAnimationListener(final PullRefreshLayout pullLayout) {
        // BaseAnimationListener is an inner class of PullRefreshLayout, so its constructor needs
        // this enclosing instance.
        pullLayout.super();
        this.pullLayout = pullLayout;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.pullLayout.mCurrentTargetOffsetTop = (int) pullLayout.getRefreshHeight();
        this.pullLayout.mCurrPercentage = this.pullLayout.getRefreshPercentage();
        this.pullLayout.removeCallbacks(this.pullLayout.mCancel);
        this.pullLayout.setRefreshing(true);
        this.pullLayout.mAnimateOffsetToRefreshPosition = false;
        this.pullLayout.mRefreshStartTime = System.currentTimeMillis();
        if (this.pullLayout.mListener != null) {
            this.pullLayout.mListener.onRefresh();
        }
    }

}
