/*
 * Shows or hides the action bar with an animation as the pull-to-refresh state changes, but only
 * while the overlay action bar style is active. lastState drops repeated states, and overlayShown
 * limits animation to actual changes in visibility.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout.RefreshState;

class RefreshStateListener implements PullRefreshLayout.OnStateChangeListener {

    final HomeActivity activity;

    private RefreshState lastState;
    private boolean overlayShown;

    RefreshStateListener(HomeActivity activity) {
        this.activity = activity;
        this.overlayShown = false;
    }

    @Override
    public void onStateChange(RefreshState state) {
        // lastState starts null, so the first non-null state always passes this check.
        if (state == lastState) {
            return;
        }
        lastState = state;
        // For example, in overlay style STATE_PULL_DOWN gives true, so the bar animates in; any
        // other state, or any other style, gives false and the bar animates out if it was shown.
        boolean needOverlay = activity.mActionBarStyle == HomeActivity.ACTION_BAR_STYLE_OVERLAY
                && (state == RefreshState.STATE_PULL_DOWN
                || state == RefreshState.STATE_CAN_OPEN
                || state == RefreshState.STATE_REFRESHING);
        // overlayShown is updated even when mJuActionBar is null.
        if (overlayShown != needOverlay) {
            overlayShown = needOverlay;
            if (activity.mJuActionBar != null) {
                activity.mJuActionBar.showHideAnimate(needOverlay);
            }
        }
    }
}
